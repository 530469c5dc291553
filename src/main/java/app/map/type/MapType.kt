/*
 * Maps each map type to a fixed integer code from 0 to 4.
 */
package app.map.type

enum class MapType(@JvmField val value: Int) {
    NONE(0),
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4);


    companion object
}
