/*
 * Applies a BaseMapView.MapPadding to a GoogleMap. MapView.setMapPadding builds one only when the
 * padding differs from the stored value. invoke passes the four sides to setPadding in the left,
 * top, right, bottom order that method takes.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapPaddingSetter extends Lambda implements Function1 {
    public final BaseMapView.MapPadding value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        BaseMapView.MapPadding padding = value;
        map.setPadding(padding.paddingLeft, padding.paddingTop, padding.paddingRight, padding.paddingBottom);
        return Unit.INSTANCE;
    }

    public MapPaddingSetter(BaseMapView.MapPadding value) {
        super(1);
        this.value = value;
    }
}
