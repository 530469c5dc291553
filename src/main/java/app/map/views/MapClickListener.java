/*
 * Relays each map click to the listener function of a MapClickSetter, converting the clicked
 * position from the map library's LatLng to the app's own LatLng first.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.MapClickSetter;

import app.provider.map.common.util.ext.MapExtensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MapClickSetter listener;

    public MapClickListener(MapClickSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapClick(LatLng gmsPosition) {
        Function1 callback = listener.listener;
        // A null position fails here with a NullPointerException before any conversion.
        Intrinsics.checkNotNullExpressionValue(gmsPosition, "gmsPosition");
        callback.invoke(MapExtensions.fromGmsLatLng(gmsPosition));
    }
}
