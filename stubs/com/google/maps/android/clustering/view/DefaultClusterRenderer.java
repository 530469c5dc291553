/*
 * Stands in for android-maps-utils' clustering.view.DefaultClusterRenderer (com.google.maps.android),
 * whose build for the Maps SDK v3 is not served. A plain stand-in: render shows each item as one
 * marker in the cluster manager's marker collection, with the options filled in by
 * onBeforeClusterItemRendered, and passes a click on such a marker to the item click listener.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every render removes all markers and adds new ones without animation, where the library keeps
 * the markers of unchanged items and animates changes. The context and map arguments are ignored.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, T> itemByMarker = new IdentityHashMap<>();
    private ClusterManager.OnClusterItemClickListener<T> onClusterItemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    /** Sets the title and snippet of the item, where it has them. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        }
        if (item.getSnippet() != null) {
            markerOptions.snippet(item.getSnippet());
        }
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /** Stand-in only: replaces the markers of the cluster manager's collection by one per item. */
    public void render(List<T> items) {
        MarkerManager.Collection markers = clusterManager.getMarkerCollection();
        markers.clear();
        itemByMarker.clear();
        markers.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                T item = itemByMarker.get(marker);
                return item != null && onClusterItemClickListener != null
                        && onClusterItemClickListener.onClusterItemClick(item);
            }
        });
        for (T item : items) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition());
            onBeforeClusterItemRendered(item, options);
            itemByMarker.put(markers.addMarker(options), item);
        }
    }
}
