/*
 * Supplies the place screen's pager with a provider list built from the place argument in the
 * saved state. Before Nougat, the constructor fills the list once. From Nougat on,
 * PlaceNetworkCallback fills it instead: onResume registers that callback as the default network
 * callback and onPause removes it, so the pager stays empty until a network is reported available.
 * The owner must add this view model as a lifecycle observer for that registration to take place.
 */
package cz.ixbevex.flyio.viewmodels;

import android.app.Application;
import android.net.ConnectivityManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import app.device.BuildInfo;
import app.extensions.AppExtensionsKt;

import app.pager.ScreenPagerAdapter;

import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;

public final class PgPlaceFragmentViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    public final int placeFragmentId;

    public final ScreenPagerAdapter placeEvent = new ScreenPagerAdapter();
    public final PlaceNetworkCallback networkCallback;

    public final PgPlaceFragmentArg placeArg;

    public PgPlaceFragmentViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        this.placeFragmentId = 1;
        // The key pgPlaceArg must match the name the argument is stored under in the saved state,
        // since placeArg is the only input to the provider list.
        this.placeArg = ((PgPlaceFragmentArg) AppExtensionsKt.getRequestValue(savedStateHandle, "pgPlaceArg"));
        this.networkCallback = new PlaceNetworkCallback(this);
        // Older versions cannot register a default network callback, so the list is built up front
        // instead of waiting for onAvailable.
        if (!BuildInfo.isNougatOrLater()) {
            placeEvent.setItems(AppExtensionsKt.createPlaceProviderList(placeArg));
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (BuildInfo.isNougatOrLater()) {
            ConnectivityManager connectivityManager = AppExtensionsKt.getConnectivityManager(this);
            if (connectivityManager != null) {
                // If a default network already exists, the callback's onAvailable follows soon
                // after registration, so the list is normally filled on the first resume. Each
                // later availability rebuilds the whole list and replaces the pager items.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // This must use the same guard as onResume, so it never unregisters a callback that was not
        // registered.
        if (BuildInfo.isNougatOrLater()) {
            ConnectivityManager connectivityManager = AppExtensionsKt.getConnectivityManager(this);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
