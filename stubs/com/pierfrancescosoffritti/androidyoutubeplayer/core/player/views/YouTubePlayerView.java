/*
 * Stands in for the YouTube player view of android-youtube-player
 * (com.pierfrancescosoffritti.androidyoutubeplayer), which is not served. A plain stand-in: a
 * FrameLayout showing the id of the video it is given as light text, readable on the player's black
 * background; no video is loaded or played. It is a
 * lifecycle observer, so the activity can add it to its lifecycle.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Added to a lifecycle, this view does nothing, where the library's view pauses and releases its
 * player as the lifecycle ends.
 */
public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {
    private final TextView videoIdView;
    private String videoId;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoIdView = new TextView(context);
        videoIdView.setTextColor(Color.WHITE);
        addView(videoIdView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
        videoIdView.setText(videoId);
    }

    public String getVideoId() {
        return videoId;
    }
}
