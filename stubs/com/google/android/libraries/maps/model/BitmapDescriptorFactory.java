/*
 * Stands in for the Maps SDK's model.BitmapDescriptorFactory (com.google.android.libraries.maps),
 * which is not served. A plain stand-in: only fromBitmap, as the code calls it.
 */
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Needs no prior map initialization, unlike the Maps SDK factory, which fails before the maps
     * library is initialized.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
