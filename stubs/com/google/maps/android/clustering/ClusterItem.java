/*
 * Stands in for android-maps-utils' clustering.ClusterItem (com.google.maps.android), whose build
 * for the Maps SDK v3 is not served. A plain stand-in: an item the ClusterManager shows as a marker.
 */
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
