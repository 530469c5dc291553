/*
 * Moves the map camera to fit the bounds of a CameraBoundsSetter's component, inset by the map
 * view's bounds padding, either with an animation or in a single jump.
 */
package app.map.views;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;

import app.provider.map.common.util.ext.MapExtensions;
import maps.api.components.LatLngBoundsComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A lambda that moves the camera to the bounds. */
public final class CameraBoundsMove extends Lambda implements Function0 {
    public final CameraBoundsSetter boundsHolder;
    public final GoogleMap map;

    public CameraBoundsMove(CameraBoundsSetter boundsHolder, GoogleMap map) {
        // Arity zero, matching the no-argument invoke.
        super(0);
        this.boundsHolder = boundsHolder;
        this.map = map;
    }

    @Override
    public Object invoke() {
        // The component is read from the holder on each invoke, not captured at construction.
        LatLngBoundsComponent bounds = boundsHolder.component;

        // The animate flag picks animateCamera over moveCamera; both get the same bounds update.
        if (bounds.animate) {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            MapExtensions.toGmsLatLngBounds(bounds.bounds),
                            boundsHolder.mapView.getLatLngBoundsPadding()
                    )
            );
        } else {
            map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            MapExtensions.toGmsLatLngBounds(bounds.bounds),
                            boundsHolder.mapView.getLatLngBoundsPadding()
                    )
            );
        }
        // Function0 must return an object, so Unit is returned as the empty result.
        return Unit.INSTANCE;
    }
}
