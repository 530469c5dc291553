/*
 * Forwards each camera-idle event from the map to the callback field of a CameraIdleSetter, read
 * from the setter at the moment the event arrives.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.CameraIdleSetter;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final CameraIdleSetter listener;

    public CameraIdleListener(CameraIdleSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraIdle() {
        listener.callback.invoke();
    }
}
