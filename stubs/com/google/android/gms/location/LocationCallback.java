/*
 * Stands in for Play services' location.LocationCallback (com.google.android.gms.location), which is
 * not served. A plain stand-in: receives the updates FusedLocationProviderClient passes on.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
