/*
 * Adapts a no-argument Kotlin function to the map's loaded callback; each load event invokes it
 * and discards its return value.
 */
package app.map.listeners;

import com.google.android.libraries.maps.GoogleMap;

import kotlin.jvm.functions.Function0;

public final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {
    public final Function0 callback;

    public MapLoadedListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onMapLoaded() {
        callback.invoke();
    }
}
