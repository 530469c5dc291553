/*
 * Empty marker interface; it declares no members, so implementing it only adds the type.
 */
package app.map.component;

public interface ComponentMarker {
}
