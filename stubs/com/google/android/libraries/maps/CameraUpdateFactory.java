/*
 * Stands in for the Maps SDK's CameraUpdateFactory (com.google.android.libraries.maps), which is not
 * served. A plain stand-in: it only builds the two camera updates the code asks for.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

/**
 * In this stub a bounds update never throws before the map is laid out, unlike the Maps SDK's
 * newLatLngBounds.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom, null);
    }

    /** The padding is accepted and not used: the stand-in frames the bounds alone. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0f, bounds);
    }
}
