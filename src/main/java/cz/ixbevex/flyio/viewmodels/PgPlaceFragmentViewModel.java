package cz.ixbevex.flyio.viewmodels;

import android.app.Application;
import android.net.ConnectivityManager;

import app.device.BuildInfo;
import app.extensions.AppExtensionsKt;

import app.pager.ScreenPagerAdapter;

import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;

import j.r.a0;
import j.r.b;
import j.r.e_2;
import j.r.f;
import j.r.o_2;

/**
 * Holds the pager items for the single place read from the saved-state key "pgPlaceArg".
 */
public final class PgPlaceFragmentViewModel extends b implements f {

    public final int placeFragmentId;

    public final ScreenPagerAdapter placeEvent = new ScreenPagerAdapter();
    public final PlaceNetworkCallback networkCallback;

    public final PgPlaceFragmentArg placeArg;

    public PgPlaceFragmentViewModel(Application application, a0 savedStateHandle) {
        super(application);
        this.placeFragmentId = 1;
        this.placeArg = ((PgPlaceFragmentArg) AppExtensionsKt.getRequestValue(savedStateHandle, "pgPlaceArg"));
        this.networkCallback = new PlaceNetworkCallback(this);
        // Without a default network callback before API 24, the items are filled once here; on API
        // 24 and later they are filled only when a network becomes available.
        if (!BuildInfo.isNougatOrLater()) {
            placeEvent.setItems(AppExtensionsKt.createPlaceProviderList(placeArg));
        }
    }

    @Override
    public void a(o_2 owner) {
        // The API 24 guard matches BaseNetworkFragmentViewModel, but here every onAvailable
        // rebuilds the items, not only the ones after a failure.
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
        // This must use the same guard as a, so it never unregisters a callback that was not
        // registered.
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
}
