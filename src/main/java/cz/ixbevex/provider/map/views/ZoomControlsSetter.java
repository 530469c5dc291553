/*
 * Shows or hides the on-screen zoom controls. MapView.setMapZoomControlsEnabled records the flag
 * and passes this setter to observeOnce with its map LiveData, and invoke writes the flag into the
 * map's UiSettings.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.UiSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZoomControlsSetter extends Lambda implements Function1 {
    public final boolean value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(value);
        return Unit.INSTANCE;
    }

    public ZoomControlsSetter(boolean value) {
        super(1);
        this.value = value;
    }
}
