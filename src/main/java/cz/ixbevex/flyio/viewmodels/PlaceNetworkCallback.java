/*
 * Network callback that, whenever a network becomes available, launches ReloadPlaceCoroutine to
 * rebuild the place provider list of the view model it holds.
 */
package cz.ixbevex.flyio.viewmodels;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaceNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final PgPlaceFragmentViewModel model;

    public PlaceNetworkCallback(PgPlaceFragmentViewModel model) {
        this.model = model;
    }

    @Override
    public void onAvailable(Network network) {
        // viewModelScope cancels the launch once the view model is cleared, and its main
        // dispatcher moves the adapter update off the connectivity callback thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadPlaceCoroutine(this, null));
    }
}
