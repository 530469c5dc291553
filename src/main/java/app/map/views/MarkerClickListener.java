/*
 * Lets a Kotlin function act as the map's marker click listener; the boolean it returns is passed
 * back to the map as the handled flag.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final Function1 callback;

    public MarkerClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        Object result = callback.invoke(marker);
        // A null result throws a NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return (Boolean) result;
    }
}
