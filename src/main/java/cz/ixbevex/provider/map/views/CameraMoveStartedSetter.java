/*
 * Installs or clears the GoogleMap camera-move-started listener, whose callback takes a
 * CameraMoveReason according to MapView's signature. A non-null listener is registered through a
 * CameraMoveStartedListener built on this setter. Null is registered otherwise.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.views.CameraMoveStartedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraMoveStartedSetter extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setOnCameraMoveStartedListener(listener != null ? new CameraMoveStartedListener(this) : null);
        return Unit.INSTANCE;
    }

    public CameraMoveStartedSetter(Function1 listener) {
        super(1);
        this.listener = listener;
    }
}
