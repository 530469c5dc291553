/*
 * Stands in for the Maps SDK's model.BitmapDescriptor (com.google.android.libraries.maps), which is
 * not served. A plain stand-in: it holds the marker image it was made from; nothing is drawn.
 */
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
