/*
 * Moves the map camera to the point and zoom level held by a CameraLatLngSetter's component,
 * animating or jumping according to the component's animate flag.
 */
package app.map.views;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.CameraLatLngSetter;

import app.provider.map.common.util.ext.MapExtensions;
import maps.api.components.LatLngComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A lambda that moves the camera to the specified point */
public final class CameraPointMove extends Lambda implements Function0 {
    public final CameraLatLngSetter cameraHolder;
    public final GoogleMap map;

    public CameraPointMove(CameraLatLngSetter cameraHolder, GoogleMap map) {
        super(0);
        this.cameraHolder = cameraHolder;
        this.map = map;
    }

    @Override
    public Object invoke() {
        // The component is read from the holder at each invoke, so the move uses whatever point it
        // holds at that moment.
        LatLngComponent point = cameraHolder.component;

        // Both branches build the same newLatLngZoom update after converting the point to the map
        // library's LatLng; only the call differs.
        if (point.animate) {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(MapExtensions.toGmsLatLng(point.latLng), cameraHolder.component.zoomLevel)
            );
        } else {
            map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(MapExtensions.toGmsLatLng(point.latLng), cameraHolder.component.zoomLevel)
            );
        }
        return Unit.INSTANCE;
    }
}
