/*
 * Installs or clears the map-click listener for MapView.setOnMapClickListener, whose listener
 * takes a LatLng. A non-null listener is registered through a MapClickListener built on this
 * setter. Null removes the current one.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.views.MapClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapClickSetter extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setOnMapClickListener(listener != null ? new MapClickListener(this) : null);
        return Unit.INSTANCE;
    }

    public MapClickSetter(Function1 listener) {
        super(1);
        this.listener = listener;
    }
}
