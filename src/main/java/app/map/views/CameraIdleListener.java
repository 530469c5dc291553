package app.map.views;

import com.google.android.libraries.maps.GoogleMap;

import cz.ixbevex.provider.map.views.MapView;

/**
 * Forwards the camera-idle event to the setter's callback, read on each event.
 */
public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapView.CameraIdleSetter listener;

    public CameraIdleListener(MapView.CameraIdleSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraIdle() {
        listener.callback.invoke();
    }
}
