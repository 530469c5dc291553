/*
 * Enables or disables the map toolbar. MapView.setMapToolbarEnabled records the flag, then passes
 * this setter to observeOnce, and invoke writes the flag into the map's UiSettings.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.UiSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapToolbarSetter extends Lambda implements Function1 {
    public final boolean value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMapToolbarEnabled(value);
        return Unit.INSTANCE;
    }

    public MapToolbarSetter(boolean value) {
        super(1);
        this.value = value;
    }
}
