package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import j.r.o_2;

/** Owner of an {@link OnBackPressedDispatcher}. */
public interface BackPressedDispatcherOwner extends o_2 {

    /** The {@link OnBackPressedDispatcher}. */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
