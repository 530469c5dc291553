/*
 * Turns the map's integer camera-move-started reason into a CameraMoveReason and hands it to the
 * listener function held by a CameraMoveStartedSetter.
 */
package app.map.views;

import com.google.android.libraries.maps.GoogleMap;

import app.map.camera.CameraMoveReason;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.CameraMoveStartedSetter;

import kotlin.jvm.functions.Function1;

public final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final CameraMoveStartedSetter listener;

    public CameraMoveStartedListener(CameraMoveStartedSetter listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        Function1 callback = listener.listener;
        CameraMoveReason moveReason;
        // Each of the map's three reason constants maps to the enum value of matching name; for
        // example REASON_API_ANIMATION becomes API_ANIMATION.
        switch (reason) {
            case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE:
                moveReason = CameraMoveReason.GESTURE;
                break;
            case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION:
                moveReason = CameraMoveReason.API_ANIMATION;
                break;
            case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION:
                moveReason = CameraMoveReason.DEVELOPER_ANIMATION;
                break;
            // Any other code is reported as GESTURE, so the callback always receives one of the
            // three values, never null.
            default:
                moveReason = CameraMoveReason.GESTURE;
                break;
        }
        callback.invoke(moveReason);
    }
}
