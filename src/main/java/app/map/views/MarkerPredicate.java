/*
 * Converts each clicked map marker with toClusterMarker and passes it to the listener function of
 * a MarkerClickListenerSetter, returning that function's boolean answer.
 */
package app.map.views;

import com.google.android.libraries.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.MarkerClickListenerSetter;

import app.provider.map.common.util.ext.MapExtensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Passes a clicked marker to the callback of a {@link MarkerClickListenerSetter}. */
public final class MarkerPredicate extends Lambda implements Function1 {
    public final MarkerClickListenerSetter listener;

    public MarkerPredicate(MarkerClickListenerSetter listener, MarkerManager manager) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object o) {
        Marker gmsMarker = (Marker) o;
        // The function is fetched from the setter on every call, so whichever listener the setter
        // holds at that moment is the one used.
        Function1 callback = listener.listener;
        Intrinsics.checkNotNullExpressionValue(gmsMarker, "gmsMarker");
        // A null answer from the function throws on unboxing.
        return ((Boolean) callback.invoke(MapExtensions.toClusterMarker(gmsMarker))).booleanValue();
    }
}
