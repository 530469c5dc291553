package app.map.overlay

import app.provider.map.google.model.LatLng
import app.map.type.CollectionGroup

/**
 * Only position is required; every other option defaults to z-index 0, CollectionGroup.DEFAULT or
 * null. EMPTY places the item at 0.0, 0.0.
 */
open class MapItemOptions(
    /**
     * Set Item Position
     */
    @JvmField
    val position: LatLng,
    /**
     * Set Item z-index
     */
    @JvmField
    val zIndex: Int = 0,
    /**
     * Set Item Collection Group
     */
    @JvmField
    val collectionGroup: CollectionGroup = CollectionGroup.DEFAULT,
    /**
     * Set Item Tag Object
     */
    @JvmField
    val tag: Any? = null,
    /**
     * Set Item Info Window (title and snippet)
     */
    @JvmField
    val infoWindow: InfoWindowComponent? = null,
    /**
     * Set Item Style
     */
    val style: MapItemStyle? = null,
    /**
     * Set Item Icon, a drawable resource id; 0 keeps the default marker
     */
    @JvmField
    val icon: Int = 0,
    /**
     * Set Item Anchor
     */
    @JvmField
    val anchor: FloatPair? = null,
) {

    companion object {

        /**
         * Default Options
         */
        @JvmField
        val EMPTY = MapItemOptions(
            position = LatLng(0.0, 0.0)
        )
    }
}
