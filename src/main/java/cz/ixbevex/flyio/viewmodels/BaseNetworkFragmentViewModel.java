/*
 * Tracks the load state of a network-backed screen and triggers a reload when connectivity
 * returns. Subclasses report progress through postLoading, postSuccess and postError, which all
 * write networkState. networkCallback reads that state and calls onNetworkAvailable only after a
 * NETWORK_UNAVAILABLE failure. The view model is a lifecycle observer, so the owner must add it to
 * a lifecycle for onResume and onPause to register and remove the callback, which happens only on
 * Nougat or later.
 */
package cz.ixbevex.flyio.viewmodels;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import app.device.BuildInfo;
import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import app.loadstate.LoadState;

import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;

import java.net.UnknownHostException;

public abstract class BaseNetworkFragmentViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    /**
     * Starts as LOADING, so observers see a loading state before the first post call.
     */
    public final LiveData<LoadState> networkState = new MutableLiveData<>(LoadState.LOADING);
    public final LiveData<NavDirections> navigationEvent = new SingleLiveEvent<>();
    public final LiveData<PgPlaceFragmentArg> openPlaceEvent = new SingleLiveEvent<>();

    public BaseNetworkFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * Called by networkCallback only when the last recorded state is NETWORK_UNAVAILABLE; the
     * implementation decides how to reload.
     */
    public abstract void onNetworkAvailable();

    // Reloads only when the last load failed because the network was unavailable
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (networkState.getValue() == LoadState.NETWORK_UNAVAILABLE) {
                onNetworkAvailable();
            }
        }
    };

    @Override
    public void onResume(LifecycleOwner owner) {
        // registerDefaultNetworkCallback needs API 24, so on older devices no callback is
        // registered and there is no automatic reload.
        if (BuildInfo.isNougatOrLater()) {
            ConnectivityManager connectivityManager = AppExtensionsKt.getConnectivityManager(this);
            if (connectivityManager != null) {
                // Registered on each resume and removed in onPause, so the callback is active only
                // while the owner is resumed.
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
        // This must use the same guard as onResume, because unregistering a callback that was never
        // registered throws IllegalArgumentException.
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

    public final void postError(Throwable exception) {
        // A host name that cannot be resolved gives UnknownHostException, which maps to
        // NETWORK_UNAVAILABLE and arms the reload in networkCallback; any other throwable becomes
        // GENERAL_ERROR and is not retried automatically.
        AppExtensionsKt.asMutableLiveData(networkState).setValue(exception instanceof UnknownHostException ? LoadState.NETWORK_UNAVAILABLE : LoadState.GENERAL_ERROR);
    }

    public final void postLoading() {
        // setValue must run on the main thread, so callers on background threads must switch
        // threads before calling any of the three post methods.
        AppExtensionsKt.asMutableLiveData(networkState).setValue(LoadState.LOADING);
    }

    public final void postSuccess() {
        AppExtensionsKt.asMutableLiveData(networkState).setValue(LoadState.SUCCESS);
    }
}
