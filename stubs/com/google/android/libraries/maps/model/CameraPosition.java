/*
 * Stands in for the Maps SDK's model.CameraPosition (com.google.android.libraries.maps), which is
 * not served. A plain stand-in: the camera target and zoom the stand-in map keeps.
 */
package com.google.android.libraries.maps.model;

/**
 * Unlike the Maps SDK, this stub carries no tilt or bearing and has no value equality.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
