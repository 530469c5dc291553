package cz.ixbevex.flyio.viewmodels;

import android.net.ConnectivityManager;
import android.net.Network;

import location.managers.b;

import j.h.b.d;

public final class PlaceNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final PgPlaceFragmentViewModel model;

    public PlaceNetworkCallback(PgPlaceFragmentViewModel model) {
        this.model = model;
    }

    @Override
    public void onAvailable(Network network) {
        // Starts ReloadPlaceCoroutine on every available network, so the items are rebuilt each
        // time.
        b.a.S(d.C(this.model), null, null, new ReloadPlaceCoroutine(this, null), 3, null);
    }
}
