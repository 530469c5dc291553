/*
 * Forwards each camera-move-canceled event from the map to the callback field of a
 * CameraMoveCanceledSetter, which is read from the setter when the event arrives.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.CameraMoveCanceledSetter;

public final class CameraMoveCanceledListener implements GoogleMap.OnCameraMoveCanceledListener {
    public final CameraMoveCanceledSetter listener;

    public CameraMoveCanceledListener(CameraMoveCanceledSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMoveCanceled() {
        listener.callback.invoke();
    }
}
