/*
 * Stands in for the Maps SDK's CameraUpdate (com.google.android.libraries.maps), which is not served.
 * A plain stand-in: a target (with zoom) or bounds that GoogleMap applies to its camera position.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** Bounds move the camera to their centre and keep the zoom; no tiles, so no fitting. */
    CameraPosition applyTo(CameraPosition current) {
        if (bounds != null) {
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), current.zoom);
        }
        return CameraPosition.fromLatLngZoom(target, zoom);
    }
}
