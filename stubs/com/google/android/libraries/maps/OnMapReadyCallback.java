/*
 * Stands in for the Maps SDK's OnMapReadyCallback (com.google.android.libraries.maps), which is not
 * served. A plain stand-in: it only carries the ready map to its caller.
 */
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
