/*
 * Loads the favorite places for a screen. It reads the favorite ids from the DAO, asks the
 * repository for their details as a flow, and feeds the result into the list adapter and the
 * LiveData flags a fragment observes. The same load runs on each lifecycle start and again when
 * the network becomes available. Each run marks the first place selected and emits an open-place
 * event for it. An empty result clears hasPlaces and sets the network state to EMPTY, while a
 * failing flow goes to postError. Tapping a place or pressing back calls resetState.
 */
package cz.ixbevex.flyio.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.activity.OnBackPressedCallback
import app.adapter.PlaceMenuAdapter
import app.extensions.asLiveEvent
import app.extensions.asMutableLiveData
import app.livedata.event.SingleLiveEvent
import app.loadstate.LoadState
import app.map.component.ComponentMarker
import app.map.component.ComponentTag
import app.text.model.DynamicText
import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg
import cz.ixbevex.flyio.service.repository.PgRepository
import cz.ixbevex.pgmeteo.R
import favorites.data.FavoritesDao
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FavoritesFragmentViewModel(
    application: Application,
    val favoriteDao: FavoritesDao,
    val pgRepository: PgRepository
) : BaseNetworkFragmentViewModel(application), ComponentTag, ComponentMarker {

    /**
     * Declared as a SingleLiveEvent but exposed as read-only LiveData; resetState writes to it
     * through asLiveEvent.
     */
    val emptyState: LiveData<Boolean> = SingleLiveEvent<Boolean>()

    @JvmField
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val hasPlaces: LiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val hasError: LiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val placesAdapter = PlaceMenuAdapter {
        openPlaceEvent.asLiveEvent().value = PgPlaceFragmentArg(DynamicText.ofText(it.name), it.providers)
        resetState()
    }

    @JvmField
    val placeholderIcon = R.drawable.ic_paragliding

    @JvmField
    val emptyText = DynamicText.ofResource(R.string.there_is_nothing_here)

    @JvmField
    val explorerText = DynamicText.ofResource(R.string.open_explorer_screen)

    @JvmField
    val openText = DynamicText.ofResource(R.string.open)

    // Starts disabled; pressing back while enabled restores the default state
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = resetState()
    }

    /**
     * Runs on every lifecycle start, so coming back to the screen reloads the favorites and
     * selects the first item again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModelScope.launch {
            // The favorite ids are read inside the coroutine before the flow is built; the flow's
            // onStart then posts the loading state before any result arrives.
            pgRepository.getPgPlacesDetails(favoriteDao.getFavoriteIds())
                .onStart {
                    postLoading()
                }
                .catch {
                    postError(it)
                    // A failing flow clears hasPlaces here, and the error itself goes to
                    // postError.
                    hasPlaces.asMutableLiveData().value = false
                }.collect {
                    if (it.isNotEmpty()) {
                        // With three favorites, item 0 is flagged selected and the open event
                        // carries its name and providers, so that place opens without a tap.
                        it.first().isSelected = true
                        placesAdapter.places = it
                        // The whole list is replaced, so notifyDataSetChanged makes the adapter
                        // redraw every row.
                        placesAdapter.notifyDataSetChanged()
                        openPlaceEvent.asLiveEvent().value =
                            PgPlaceFragmentArg(DynamicText.ofText(it.first().name), it.first().providers)
                        hasPlaces.asMutableLiveData().value = true
                        postSuccess()
                    } else {
                        hasPlaces.asMutableLiveData().value = false
                        networkState.asMutableLiveData().value = LoadState.EMPTY
                    }
                }
        }
    }

    /**
     * Sets the shared flags back to fixed values; it is called from the tap handler and from
     * backCallback.
     */
    fun resetState() {
        backCallback.isEnabled = false
        emptyState.asLiveEvent().value = false
        isLoading.asMutableLiveData().value = true
        hasError.asMutableLiveData().value = false
    }

    /**
     * Repeats the onStart load, so a list that failed while offline is fetched again once the
     * network is back.
     */
    override fun onNetworkAvailable() {
        viewModelScope.launch {
            pgRepository.getPgPlacesDetails(favoriteDao.getFavoriteIds())
                .onStart {
                    postLoading()
                }.catch {
                    postError(it)
                    hasPlaces.asMutableLiveData().value = false
                }.collect {
                    if (it.isNotEmpty()) {
                        it.first().isSelected = true
                        placesAdapter.places = it
                        placesAdapter.notifyDataSetChanged()
                        openPlaceEvent.asLiveEvent().value =
                            PgPlaceFragmentArg(DynamicText.ofText(it.first().name), it.first().providers)
                        hasPlaces.asMutableLiveData().value = true
                        postSuccess()
                    } else {
                        hasPlaces.asMutableLiveData().value = false
                        networkState.asMutableLiveData().value = LoadState.EMPTY
                    }
                }
        }
    }
}
