/*
 * Adapts a predicate over the app's cluster markers into a function over map markers by converting
 * each marker before testing it.
 */
package app.map.views;

import com.google.android.libraries.maps.model.Marker;

import app.provider.map.common.util.ext.MapExtensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkerFilter extends Lambda implements Function1 {
    public final Function1 predicate;

    public MarkerFilter(Function1 predicate) {
        super(1);
        this.predicate = predicate;
    }

    @Override
    public Object invoke(Object o) {
        Marker gmsMarker = (Marker) o;
        Function1 predicate = this.predicate;
        Intrinsics.checkNotNullExpressionValue(gmsMarker, "gmsMarker");
        // The predicate's boxed result is unboxed, so a null answer throws a NullPointerException.
        return ((Boolean) predicate.invoke(MapExtensions.toClusterMarker(gmsMarker))).booleanValue();
    }
}
