package app.map.overlay

import app.map.model.LatLng2
import app.map.type.CollectionGroup

/**
 * Only position is required; every other option defaults to z-index 0, CollectionGroup.DEFAULT or
 * null. DEFAULT places the item at 0.0, 0.0.
 */
open class MapItemOptions(
    /**
     * Set Item Position
     */
    val position: LatLng2,
    /**
     * Set Item z-index
     */
    val zIndex: Int = 0,
    /**
     * Set Item Collection Group
     */
    val collectionGroup: CollectionGroup = CollectionGroup.DEFAULT,
    /**
     * Set Item Tag Object
     */
    val tag: Any? = null,
    /**
     * Set Item Tap Listener
     */
    val clickListener: InfoWindowComponent? = null,
    /**
     * Set Item Style
     */
    val style: MapItemStyle? = null,
) {

    companion object {

        /**
         * Default Options
         */
        val DEFAULT = MapItemOptions(
            position = LatLng2(0.0, 0.0)
        )
    }
}
