/*
 * Declares DEFAULT, the only group that map items and polylines can be placed in.
 */
package app.map.type;

/**
 * Group of map items. Each constant's name() is the id of a MarkerManager collection; polylines are
 * grouped by the same constants.
 */
public enum CollectionGroup {
    DEFAULT
}
