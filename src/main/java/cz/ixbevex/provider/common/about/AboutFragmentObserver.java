/*
 * Turns a LiveData event into one of two actions chosen by kind. The event value itself is
 * ignored.
 */
package cz.ixbevex.provider.common.about;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.extensions.AppExtensionsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Observer for the about screen: kind 0 navigates back, kind 1 opens the app's store page.
 */
public final class AboutFragmentObserver<T> implements Observer<Object> {
    public final int kind;
    public final Object fragment;
    
    public AboutFragmentObserver(final int kind, final Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object event) {
        final int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException, since throw null does.
                throw null;
            }
            // The stored fragment must really be an AboutFragment, or this cast throws.
            final Fragment aboutFragment = (AboutFragment) this.fragment;
            final Activity appActivity = aboutFragment.requireActivity();
            final String packageName = appActivity.getPackageName();
            final FragmentActivity activity = aboutFragment.requireActivity();
            // startGooglePlay receives the app's own package name, and its third argument is null.
            AppExtensionsKt.startGooglePlay(activity, packageName, null);
            return;
        }
        NavHostFragment.findNavController((AboutFragment) this.fragment).navigateUp();
    }
}
