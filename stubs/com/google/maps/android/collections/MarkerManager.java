/*
 * Stands in for android-maps-utils' collections.MarkerManager (com.google.maps.android), whose build
 * for the Maps SDK v3 is not served. A plain stand-in: named and unnamed marker collections on one
 * map. It installs itself as the map's marker click listener and passes a click to the listener of
 * the collection that holds the marker.
 */
package com.google.maps.android.collections;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only marker clicks are routed here, while the library's collections also route info window,
 * long-click and drag events.
 */
public class MarkerManager implements GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final Map<String, Collection> namedCollections = new HashMap<>();
    private final Map<Marker, Collection> collectionByMarker = new IdentityHashMap<>();

    public MarkerManager(GoogleMap map) {
        this.map = map;
        map.setOnMarkerClickListener(this);
    }

    public Collection newCollection() {
        return new Collection();
    }

    public Collection newCollection(String id) {
        if (namedCollections.get(id) != null) {
            throw new IllegalArgumentException("collection id is not unique: " + id);
        }
        Collection collection = new Collection();
        namedCollections.put(id, collection);
        return collection;
    }

    public Collection getCollection(String id) {
        return namedCollections.get(id);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Collection collection = collectionByMarker.get(marker);
        return collection != null && collection.markerClickListener != null
                && collection.markerClickListener.onMarkerClick(marker);
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();
        private GoogleMap.OnMarkerClickListener markerClickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            collectionByMarker.put(marker, this);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) {
                collectionByMarker.remove(marker);
                marker.remove();
            }
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableList(markers);
        }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            markerClickListener = listener;
        }
    }
}
