/*
 * Stands in for the Maps SDK's model.Polyline (com.google.android.libraries.maps), which is not
 * served. A plain stand-in with the getters the code reads; nothing is drawn. The code adds no
 * polylines, so none is ever made.
 */
package com.google.android.libraries.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The getters give a new polyline's defaults as fixed values, and there are no setters to change
 * them, unlike the Maps SDK.
 */
public final class Polyline {
    private final List<LatLng> points = new ArrayList<>();
    private final Cap startCap = new Cap();
    private final Cap endCap = new Cap();

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return 10f;
    }

    public float getZIndex() {
        return 0f;
    }

    public int getColor() {
        return 0xff000000;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public int getJointType() {
        return 0;
    }

    public boolean isClickable() {
        return false;
    }

    public Object getTag() {
        return null;
    }

    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
