/*
 * Stands in for the Maps SDK's model.Marker (com.google.android.libraries.maps), which is not
 * served. A plain stand-in: a marker the stand-in GoogleMap keeps; nothing is drawn. performClick
 * lets the map dispatch a click on it as a tap would.
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

/**
 * Position, title and snippet come from the options and cannot change afterwards, unlike the Maps
 * SDK marker, which has setters for them.
 */
public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }

    /** Stand-in only: a tap on this marker; returns whether a listener consumed it. */
    public boolean performClick() {
        return map.performMarkerClick(this);
    }
}
