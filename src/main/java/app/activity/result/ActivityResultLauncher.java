package app.activity.result;

import android.annotation.SuppressLint;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Launcher for activity results.
 *
 * @param <I> Input type of the launch.
 */
public abstract class ActivityResultLauncher<I> {
    /** Launches with the given input and options. */
    public abstract void launch(@SuppressLint({"UnknownNullness"}) final I input, final ActivityOptionsCompat options);

    /** Unregisters this launcher. */
    public abstract void unregister();
}
