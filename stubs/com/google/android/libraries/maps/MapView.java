/*
 * Stands in for the Maps SDK's MapView (com.google.android.libraries.maps), which is not served.
 * A plain stand-in: an empty FrameLayout that hands one GoogleMap to getMapAsync, posted on the main
 * looper. A map is a renderer; no tiles are drawn. The lifecycle methods are accepted and do nothing.
 */
package com.google.android.libraries.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * getMapAsync here accepts a call from any thread and hands out the same GoogleMap on each call,
 * while the Maps SDK requires the main thread for it.
 */
public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Posts the map of this view to the callback on the main looper. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        final GoogleMap readyMap = map;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(readyMap);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Posts the action once this view has been laid out (at once if it already has). */
    void postWhenLaidOut(final Runnable action) {
        if (isLaidOut()) {
            mainHandler.post(action);
            return;
        }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                removeOnLayoutChangeListener(this);
                mainHandler.post(action);
            }
        });
    }
}
