/*
 * Stands in for the Maps SDK's CameraUpdate (com.google.android.libraries.maps), which is not served.
 * A plain stand-in: a target (with zoom) or bounds that GoogleMap applies to its camera position.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

/**
 * Bounds are framed from their degree span alone, ignoring padding and the view's pixel size,
 * unlike the Maps SDK, which fits them to the map's size.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** Bounds move the camera to their centre, zoomed so that a 256-unit world tile spans them. */
    CameraPosition applyTo(CameraPosition current) {
        if (bounds != null) {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            float zoom = span > 0 ? (float) (Math.log(360 / span) / Math.log(2)) : current.zoom;
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), zoom);
        }
        return CameraPosition.fromLatLngZoom(target, zoom);
    }
}
