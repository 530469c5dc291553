/*
 * Turns the map's my-location layer on or off. MapView builds this setter only when the value
 * changes and ACCESS_COARSE_LOCATION is granted.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyLocationSetter extends Lambda implements Function1 {
    public final boolean value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setMyLocationEnabled(value);
        return Unit.INSTANCE;
    }

    public MyLocationSetter(boolean value) {
        super(1);
        this.value = value;
    }
}
