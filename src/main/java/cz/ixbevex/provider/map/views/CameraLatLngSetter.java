/*
 * Moves a GoogleMap's camera to a single point. MapView.setLatLng drops null values before
 * building this setter. invoke builds a CameraPointMove from this setter and the map, then hands
 * it to MapExtensions.moveCamera together with the map.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.provider.map.common.util.ext.MapExtensions;
import app.map.views.CameraPointMove;
import maps.api.components.LatLngComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLatLngSetter extends Lambda implements Function1 {
    public final LatLngComponent component;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        MapExtensions.moveCamera(map, new CameraPointMove(this, map));
        return Unit.INSTANCE;
    }

    public CameraLatLngSetter(LatLngComponent latLng) {
        super(1);
        this.component = latLng;
    }
}
