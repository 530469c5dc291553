/*
 * Installs or clears the camera-idle listener of a GoogleMap for MapView.setOnCameraIdleListener.
 * A non-null callback gets a CameraIdleListener built around this setter, which holds the callback
 * in its field. A null callback passes null, which removes the map's listener.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.views.CameraIdleListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraIdleSetter extends Lambda implements Function1 {
    public final Function0 callback;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setOnCameraIdleListener(callback != null ? new CameraIdleListener(this) : null);
        return Unit.INSTANCE;
    }

    public CameraIdleSetter(Function0 callback) {
        super(1);
        this.callback = callback;
    }
}
