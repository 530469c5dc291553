/*
 * Stands in for the Maps SDK's model.LatLng (com.google.android.libraries.maps), which is not
 * served. A plain stand-in: an immutable latitude/longitude pair with value equality.
 */
package com.google.android.libraries.maps.model;

/**
 * Values are stored as given, where the Maps SDK clamps latitude to -90..90 and wraps longitude
 * into -180..180.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
