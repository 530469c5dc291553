/*
 * Turns every map gesture on or off. MapView passes an instance to observeOnce along with its map
 * LiveData, and invoke writes the stored flag into the map's UiSettings.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AllGesturesSetter extends Lambda implements Function1 {
    public final boolean value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.getUiSettings().setAllGesturesEnabled(value);
        return Unit.INSTANCE;
    }

    public AllGesturesSetter(boolean value) {
        super(1);
        this.value = value;
    }
}
