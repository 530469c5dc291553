/*
 * Stands in for the Maps SDK's model.Cap (com.google.android.libraries.maps), which is not served.
 * A plain stand-in: the end style of a polyline; the default (butt) cap is a plain Cap.
 */
package com.google.android.libraries.maps.model;

public class Cap {
    protected Cap() {
    }
}
