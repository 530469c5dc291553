package cz.ixbevex.provider.map.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import app.map.camera.CameraMoveReason
import app.provider.map.google.model.LatLng
import maps.api.components.LatLngBoundsComponent
import maps.api.components.LatLngComponent
import app.map.overlay.MapItemOptions
import maps.api.components.polyline.PolylineComponent
import app.map.type.MapType
import cz.ixbevex.pgmeteo.R
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Subclasses supply the map itself. lifecycleMode and interactiveMode are lateinit, so they must
 * be set before the view is attached or any owner callback runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseMapView(
    context: Context,
    @JvmField
    val attributeSet: AttributeSet?,
    @JvmField
    val defStyleAttr: Int,
    @JvmField
    @StyleRes val defStyleRes: Int
) : FrameLayout(context, attributeSet), DefaultLifecycleObserver {

    /**
     * defStyleAttr and defStyleRes are only stored as properties here. The FrameLayout constructor
     * receives context and attributes alone.
     */
    constructor(context: Context, attributeSet: AttributeSet?) :
        this(context, attributeSet, R.attr.mapViewStyle, R.style.DefaultMapViewStyle)

    /**
     * The lifecycle mode of the MapView.
     * - [LifecycleMode.VIEW]: MapView observes the lifecycle of the View, and is created on
     * [android.view.View.onAttachedToWindow] and destroyed when called
     * [android.view.View.onDetachedFromWindow].
     * - [LifecycleMode.OWNER]: MapView observes the lifecycle of the Owner (for example {@link android.app.Activity}),
     * and is created when the owner is created and destroyed when the owner is destroyed.
     *
     * @see LifecycleMode
     */
    lateinit var lifecycleMode: LifecycleMode

    /**
     * Enum representing the lifecycle mode of the MapView.
     * - [VIEW]: MapView observes the lifecycle of the View, and is created on
     * [android.view.View.onAttachedToWindow] and destroyed when called
     * [android.view.View.onDetachedFromWindow].
     * - [OWNER]: MapView observes the lifecycle of the Owner (for example {@link android.app.Activity}),
     * and is created when the owner is created and destroyed when the owner is destroyed.
     *
     * @property code The integer code associated with each lifecycle mode.
     */
    enum class LifecycleMode(@JvmField val code: Int) {
        /**
         * MapView observes the lifecycle of the View, and is created on
         * [android.view.View.onAttachedToWindow] and destroyed when called
         * [android.view.View.onDetachedFromWindow].
         */
        VIEW(0),

        /**
         * MapView observes the lifecycle of the Owner (for example {@link android.app.Activity}),
         * and is created when the owner is created and destroyed when the owner is destroyed.
         */
        OWNER(1);

        companion object
    }

    /**
     * The interactive mode of the MapView.
     *
     * @see InteractiveMode
     */
    lateinit var interactiveMode: InteractiveMode

    /**
     * Enum representing the interactive mode of the MapView.
     *
     * @property code The integer code associated with each interactive mode.
     */
    enum class InteractiveMode(@JvmField val code: Int) {
        FULL(0),

        SINGLE(1);

        companion object
    }

    // Owner created: create the map when following the owner's lifecycle
    override fun onCreate(owner: LifecycleOwner) {
        // In VIEW mode, creation happens through attachMap on window attach instead. null is
        // passed because no saved state is available in this callback.
        if (lifecycleMode == LifecycleMode.OWNER) {
            createMap(null)
        }
    }

    /**
     * Unlike create and release, start runs in both lifecycle modes, with no lifecycleMode check.
     */
    override fun onStart(owner: LifecycleOwner) {
        startMap()
    }

    // Owner destroyed: release the map when following the owner's lifecycle
    override fun onDestroy(owner: LifecycleOwner) {
        // VIEW mode releases in onDetachedFromWindow, so releasing here too would run release
        // twice for the same map.
        if (lifecycleMode == LifecycleMode.OWNER) release()
        if (lifecycleMode == LifecycleMode.OWNER) destroyMap()
    }

    /**
     * Overrides should call super, or my-location stays enabled, overlays stay on the map and the
     * marker listener keeps its captured references. Release does not pause or stop the map; those
     * remain with the owner callbacks.
     */
    open fun release() {
        myLocationEnabled = false
        removeOverlays()
        onMarkerClickListener = null
    }

    /**
     * Resume, pause and stop are forwarded in both lifecycle modes, unlike create and release.
     */
    override fun onResume(owner: LifecycleOwner) {
        resumeMap()
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseMap()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopMap()
    }

    /**
     * Represents the padding for the map on different sides.
     *
     * @property paddingLeft The left padding value.
     * @property paddingTop The top padding value.
     * @property paddingRight The right padding value.
     * @property paddingBottom The bottom padding value.
     */
    class MapPadding(
        @JvmField
        val paddingLeft: Int = 0,
        @JvmField
        val paddingTop: Int = 0,
        @JvmField
        val paddingRight: Int = 0,
        @JvmField
        val paddingBottom: Int = 0
    ) {
        /**
         * Gives value equality over the four paddings, although this is not a data class. The
         * class is final, so the javaClass check only rejects other types and null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MapPadding

            if (paddingLeft != other.paddingLeft) return false
            if (paddingTop != other.paddingTop) return false
            if (paddingRight != other.paddingRight) return false
            if (paddingBottom != other.paddingBottom) return false

            return true
        }

        /**
         * Consistent with equals. For paddings (1, 2, 3, 4): ((1*31+2)*31+3)*31+4 = 31810. Large
         * values wrap around silently in Int arithmetic, which only weakens the hash.
         */
        override fun hashCode(): Int {
            var result = paddingLeft
            result = 31 * result + paddingTop
            result = 31 * result + paddingRight
            result = 31 * result + paddingBottom
            return result
        }
    }

    /**
     * Sets the tile type to be used for displaying the map.
     *
     * @property mapTilesType The [MapType] representing the type of map tiles to be used.
     * @see MapType
     */
    abstract var mapTilesType: MapType

    /**
     * Represents the padding around the edges of the map's bounds.
     *
     * @property latLngBoundsPadding The padding value.
     */
    abstract var latLngBoundsPadding: Int

    /**
     * Represents the padding for the map on different sides.
     * This property determines the padding around the edges of the map.
     *
     * @property mapPadding The [MapPadding] representing the padding values.
     * @see MapPadding
     */
    abstract var mapPadding: MapPadding

    /**
     * Enables or disables the compass on the map.
     *
     * @property compassEnabled Whether the compass should be enabled (true) or disabled (false).
     */
    abstract var compassEnabled: Boolean

    /**
     * Enables or disables the map toolbar.
     *
     * @property mapToolbarEnabled Whether the map toolbar should be enabled (true) or disabled (false).
     */
    abstract var mapToolbarEnabled: Boolean

    /**
     * Enables or disables the zoom controls on the map.
     *
     * @property mapZoomControlsEnabled Whether the zoom controls should be enabled (true) or disabled (false).
     */
    abstract var mapZoomControlsEnabled: Boolean

    /**
     * Enables or disables the location button on the map.
     *
     * @property myLocationButtonEnabled Whether the location button should be enabled (true) or disabled (false).
     * @see myLocationEnabled
     */
    abstract var myLocationButtonEnabled: Boolean

    /**
     * Enables or disables the "My Location" feature on the map.
     *
     * @property myLocationEnabled Whether the "My Location" feature should be enabled (true) or disabled (false).
     */
    abstract var myLocationEnabled: Boolean

    /**
     * Enables or disables clustering in the map.
     *
     * @property clusteringEnabled Whether clustering should be enabled (true) or disabled (false).
     */
    abstract var clusteringEnabled: Boolean

    /**
     * Sets the function to be executed when a map marker is clicked.
     * - If set, the function is called with the [MapItemOptions] associated with the clicked marker.
     * - If set to null, no listener is set.
     *
     * @property onMarkerClickListener The function to be executed when a map marker is clicked.
     */
    abstract var onMarkerClickListener: ((MapItemOptions) -> Boolean)?

    abstract fun createMap(savedInstanceState: Bundle?)

    abstract fun startMap()

    abstract fun resumeMap()

    abstract fun pauseMap()

    abstract fun stopMap()

    /**
     * Destroys the map. Called after release, on owner destroy in OWNER mode and on detach in
     * VIEW mode.
     */
    abstract fun destroyMap()

    /**
     * This is the VIEW-mode entry point, called from onAttachedToWindow where OWNER mode would
     * call createMap.
     */
    abstract fun attachMap()

    /**
     * Called from release, after my-location has been turned off.
     */
    abstract fun removeOverlays()

    /**
     * The map is attached only after super has attached the view, and only when the view's own
     * lifecycle drives the map.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleMode == LifecycleMode.VIEW)
            attachMap()
    }

    /**
     * super runs first, then release. In OWNER mode detaching leaves the map intact, because the
     * owner's destroy callback releases it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lifecycleMode == LifecycleMode.VIEW)
            release()
        if (lifecycleMode == LifecycleMode.VIEW)
            destroyMap()
    }

    // region Map Callback Definitions

    /**
     * Set whether all gestures enabled or disabled.
     *
     * @param enabled Whether all gestures should be enabled (true) or disabled (false).
     */
    abstract fun setAllGesturesEnabled(enabled: Boolean)

    /**
     * Sets the night mode of the map appearance.
     *
     * @param mode The night mode of the map appearance.
     */
    abstract fun setNightMode(mode: Int)

    /**
     * Sets the listener that will be invoked when the camera is in an idle state.
     *
     * @param onCameraIdle The function to be invoked when the camera is idle, or `null` to remove the listener.
     */
    abstract fun setOnCameraIdleListener(onCameraIdle: (() -> Unit)?)

    /**
     * Sets the listener that will be invoked when the camera move operation is canceled.
     *
     * @param onCameraMoveCanceled The function to be invoked when the camera move operation is canceled, or `null` to remove the listener.
     */
    abstract fun setOnCameraMoveCanceledListener(onCameraMoveCanceled: (() -> Unit)?)

    /**
     * Sets the listener that will be invoked during the movement of the camera.
     *
     * @param onCameraMove The function to be invoked during the camera move, or `null` to remove the listener.
     */
    abstract fun setOnCameraMoveListener(onCameraMove: (() -> Unit)?)

    /**
     * Sets the listener that will be invoked when the camera starts moving.
     *
     * @param onCameraMoveStarted The function to be invoked when the camera starts moving, or `null` to remove the listener.
     */
    abstract fun setOnCameraMoveStartedListener(onCameraMoveStarted: ((CameraMoveReason) -> Unit)?)

    /**
     * Sets the listener that will be invoked when a point on the map is clicked.
     *
     * @param onMapClick The function to be invoked when a map point is clicked, or `null` to remove the listener.
     */
    abstract fun setOnMapClickListener(onMapClick: ((LatLng) -> Unit)?)

    /**
     * Sets the listener that will be invoked when a polyline on the map is clicked.
     *
     * @param onPolylineClick The function to be invoked when a polyline is clicked, or `null` to remove the listener.
     */
    abstract fun setOnPolylineClickListener(onPolylineClick: ((PolylineComponent) -> Unit)?)

    // endregion

    abstract fun setLatLng(latLng: LatLngComponent)

    abstract fun setLatLngBounds(latLngBounds: LatLngBoundsComponent)
}
