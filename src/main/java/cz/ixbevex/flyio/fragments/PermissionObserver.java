/*
 * Observer that ignores the event value and acts on an ExploreFragment according to index: 0 opens
 * the app's location settings, and 1 launches the fine-location permission request through the
 * fragment's launcher.
 */
package cz.ixbevex.flyio.fragments;

import android.Manifest;

import app.extensions.AppExtensionsKt;

import androidx.lifecycle.Observer;

public final class PermissionObserver<T> implements Observer<Object> {
    public final int index;
    /**
     * Typed as Object but cast to ExploreFragment on every event, so it must be one.
     */
    public final Object fragment;

    @Override
    public final void onChanged(Object t) {
        int i = index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((ExploreFragment) fragment).locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null);
            return;
        }
        AppExtensionsKt.openAppLocationSettings((ExploreFragment) fragment);
    }

    public PermissionObserver(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
