package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/** Owner of an {@link OnBackPressedDispatcher}. */
public interface BackPressedDispatcherOwner extends LifecycleOwner {

    /** The {@link OnBackPressedDispatcher}. */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
