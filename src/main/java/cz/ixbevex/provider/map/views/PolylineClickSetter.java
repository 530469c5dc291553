/*
 * Installs or clears the polyline-click listener for MapView.setOnPolylineClickListener, whose
 * listener takes a PolylineComponent. A non-null listener is registered through a
 * PolylineClickListener built on this setter. Null removes the current one.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.views.PolylineClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PolylineClickSetter extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setOnPolylineClickListener(listener != null ? new PolylineClickListener(this) : null);
        return Unit.INSTANCE;
    }

    public PolylineClickSetter(Function1 listener) {
        super(1);
        this.listener = listener;
    }
}
