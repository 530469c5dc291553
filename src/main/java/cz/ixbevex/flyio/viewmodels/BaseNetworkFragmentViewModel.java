package cz.ixbevex.flyio.viewmodels;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LiveData;

import app.device.BuildInfo;
import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import app.loadstate.LoadState;

import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;

import j.r.b;
import j.r.e_2;
import j.r.f;
import j.r.o_2;
import j.r.u;
import j.u.l_2;

import java.net.UnknownHostException;

/**
 * networkState starts at LOADING, and loading is triggered again when a default network appears
 * after a failure from an unknown host.
 */
public abstract class BaseNetworkFragmentViewModel extends b implements f {

    public final LiveData<LoadState> networkState = new u<>(LoadState.LOADING);
    public final LiveData<l_2> navigationEvent = new SingleLiveEvent<>();
    public final LiveData<PgPlaceFragmentArg> openPlaceEvent = new SingleLiveEvent<>();

    public BaseNetworkFragmentViewModel(Application application) {
        super(application);
    }

    public abstract void onNetworkAvailable();

    // Reloads only when the last load failed because the network was unavailable
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // LOADING, SUCCESS and GENERAL_ERROR are left alone, so a running or finished load is
            // not restarted.
            if (((LoadState) networkState.d() == LoadState.NETWORK_UNAVAILABLE)) {
                onNetworkAvailable();
            }
        }
    };

    @Override
    public void a(o_2 owner) {
        // registerDefaultNetworkCallback needs API 24, so older devices get no automatic reload; a
        // null manager is skipped as well.
        if (BuildInfo.isNougatOrLater()) {
            ConnectivityManager connectivityManager = AppExtensionsKt.getConnectivityManager(this);
            if (connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        }
    }

    @Override
    public void b(o_2 owner) {
        e_2.b(this, owner);
    }

    @Override
    public void c(o_2 owner) {
        e_2.a(this, owner);
    }

    @Override
    public void f(o_2 owner) {
        // This must use the same guard as a, because unregistering a callback that was never
        // registered throws IllegalArgumentException.
        if (BuildInfo.isNougatOrLater()) {
            ConnectivityManager connectivityManager = AppExtensionsKt.getConnectivityManager(this);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
    }

    @Override
    public void g(o_2 owner) {
        e_2.e(this, owner);
    }

    @Override
    public void i(o_2 owner) {
        e_2.f(this, owner);
    }

    public final void postError(Throwable exception) {
        // Only UnknownHostException counts as no network and enables the automatic reload; every
        // other exception becomes GENERAL_ERROR.
        AppExtensionsKt.asMutableLiveData(networkState).j(exception instanceof UnknownHostException ? LoadState.NETWORK_UNAVAILABLE : LoadState.GENERAL_ERROR);
    }

    public final void postLoading() {
        AppExtensionsKt.asMutableLiveData(networkState).j(LoadState.LOADING);
    }

    public final void postSuccess() {
        AppExtensionsKt.asMutableLiveData(networkState).j(LoadState.SUCCESS);
    }
}
