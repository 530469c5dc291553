/*
 * Switches a GoogleMap's tile type by passing the int in the MapType's value field to setMapType.
 * The MapView constructor matches that same field against its styled attribute.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.type.MapType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapTypeSetter extends Lambda implements Function1 {
    public final MapType value;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setMapType(value.value);
        return Unit.INSTANCE;
    }

    public MapTypeSetter(MapType value) {
        super(1);
        this.value = value;
    }
}
