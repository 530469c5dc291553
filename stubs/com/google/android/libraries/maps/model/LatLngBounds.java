/*
 * Stands in for the Maps SDK's model.LatLngBounds (com.google.android.libraries.maps), which is not
 * served. A plain stand-in: two corners and their centre.
 */
package com.google.android.libraries.maps.model;

/**
 * Nothing checks that south lies at or below north, where the Maps SDK constructor throws
 * IllegalArgumentException.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** Bounds whose west edge lies east of their east edge cross the 180th meridian. */
    public LatLng getCenter() {
        double latitude = (southwest.latitude + northeast.latitude) / 2d;
        double west = southwest.longitude;
        double east = northeast.longitude;
        if (west > east) {
            east += 360d;
        }
        double longitude = (west + east) / 2d;
        if (longitude > 180d) {
            longitude -= 360d;
        }
        return new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
