/*
 * Loads one place's details from the repository when created and again whenever the network
 * returns. It posts loading, success or error states and, on success, emits an event carrying the
 * data needed to open that place.
 */
package cz.ixbevex.flyio.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.extensions.asLiveEvent
import app.extensions.getRequestValue
import app.text.model.DynamicText
import cz.ixbevex.flyio.fragments.args.ExploreDetailFragmentArg
import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg
import cz.ixbevex.flyio.service.repository.PgRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ExploreDetailFragmentViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val repository: PgRepository
) :
    BaseNetworkFragmentViewModel(application) {


    /**
     * Navigation argument read from saved state under "exDetailArg"; its placeId is the only input
     * to loading.
     */
    val detailArg = savedStateHandle.getRequestValue<ExploreDetailFragmentArg>("exDetailArg")

    // Runs after detailArg is set, since loading reads the place id from it.
    init {
        loadData()
    }

    /**
     * Each call starts a new collection, so a load that failed offline is retried.
     */
    override fun onNetworkAvailable() {
        loadData()
    }


    private fun loadData() {
        viewModelScope.launch {
            repository.getPgPlacesDetails(listOf(detailArg.placeId))
                .onEach {
                    // This runs for every emission before collect sees it, so state goes loading,
                    // then success or error.
                    postLoading()
                }
                .catch {
                    // Only catches failures upstream of this point, not exceptions thrown inside
                    // collect.
                    postError(it)
                }
                .collect {
                    // An empty result is reported as an error with a bare Exception.
                    if (it.isNotEmpty()) {
                        val place = it.first()
                        openPlaceEvent.asLiveEvent().postValue(PgPlaceFragmentArg(DynamicText.ofText(place.name),place.providers))
                        postSuccess()
                    } else {
                        postError(Exception())
                    }
                }
        }

    }
}
