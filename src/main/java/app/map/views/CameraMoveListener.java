/*
 * Relays every camera-move event from the map to the callback field of a CameraMoveSetter, fetched
 * from the setter at the time of each event.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.CameraMoveSetter;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {
    public final CameraMoveSetter listener;

    public CameraMoveListener(CameraMoveSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMove() {
        listener.callback.invoke();
    }
}
