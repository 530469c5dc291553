package app.map.overlay

/**
 * Style of a map item. No option is read yet, so it has no members.
 */
class MapItemStyle
