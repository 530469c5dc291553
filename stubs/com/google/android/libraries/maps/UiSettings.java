/*
 * Stands in for the Maps SDK's UiSettings (com.google.android.libraries.maps), which is not served.
 * A plain stand-in: it only keeps the settings it is given; nothing is drawn.
 */
package com.google.android.libraries.maps;

/**
 * Unlike the Maps SDK's UiSettings, this stub has no is…Enabled getters, so the stored values
 * cannot be read back.
 */
public final class UiSettings {
    private boolean gesturesEnabled = true;
    private boolean compassEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
