/*
 * Stands in for android-maps-utils' clustering.ClusterManager (com.google.maps.android), whose build
 * for the Maps SDK v3 is not served. A plain stand-in: it does not group items into clusters. On
 * cluster() and on camera idle its renderer shows each item as one marker in the manager's own
 * marker collection. As the map's marker click listener it passes clicks to the MarkerManager, which
 * hands a click on an item marker to the cluster item click listener.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * cluster() renders at once on the calling thread, where the library computes clusters in a
 * background task and updates the markers later.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markerCollection;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.markerManager = markerManager;
        this.markerCollection = markerManager.newCollection();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markerCollection;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
        renderer.setOnClusterItemClickListener(onClusterItemClickListener);
        cluster();
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    /** Shows the items now held, one marker each, in place of the markers shown before. */
    public void cluster() {
        renderer.render(new ArrayList<>(items));
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return markerManager.onMarkerClick(marker);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
