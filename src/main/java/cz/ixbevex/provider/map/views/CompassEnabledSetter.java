/*
 * Shows or hides the compass. MapView.setCompassEnabled stores the flag in its own field, then
 * passes this setter to observeOnce, and invoke copies the flag into the map's UiSettings.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.UiSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompassEnabledSetter extends Lambda implements Function1 {
    public final boolean value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(value);
        return Unit.INSTANCE;
    }

    public CompassEnabledSetter(boolean value) {
        super(1);
        this.value = value;
    }
}
