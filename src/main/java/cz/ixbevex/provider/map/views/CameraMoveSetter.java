/*
 * Installs or clears the GoogleMap listener for ongoing camera movement. With a callback, a
 * CameraMoveListener built on this setter is registered. With null, the map is given null and
 * loses its previous listener.
 */
package cz.ixbevex.provider.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.views.CameraMoveListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraMoveSetter extends Lambda implements Function1 {
    public final Function0 callback;

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        map.setOnCameraMoveListener(callback != null ? new CameraMoveListener(this) : null);
        return Unit.INSTANCE;
    }

    public CameraMoveSetter(Function0 callback) {
        super(1);
        this.callback = callback;
    }
}
