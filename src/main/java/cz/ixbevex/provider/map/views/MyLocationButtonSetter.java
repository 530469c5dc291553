/*
 * Shows or hides the my-location button. MapView.setMyLocationButtonEnabled records the flag and
 * passes this setter to observeOnce, and invoke writes the flag into UiSettings. The location
 * layer itself is switched separately by MyLocationSetter.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.UiSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyLocationButtonSetter extends Lambda implements Function1 {
    public final boolean value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(value);
        return Unit.INSTANCE;
    }

    public MyLocationButtonSetter(boolean value) {
        super(1);
        this.value = value;
    }
}
