/*
 * Stands in for the Maps SDK's model.RoundCap (com.google.android.libraries.maps), which is not
 * served. A plain stand-in: the round polyline end.
 */
package com.google.android.libraries.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
    }
}
