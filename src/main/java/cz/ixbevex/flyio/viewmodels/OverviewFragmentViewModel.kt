/*
 * Loads the paragliding overview from the repository and turns each result into an event that
 * opens a place screen with its providers, reporting loading, error and success states along the
 * way. Loading starts at construction and again whenever the network becomes available. Changes to
 * the location switch, units or language preferences only set a flag, and the reload happens at
 * the next start. Once location permission is granted, it waits briefly for a location fix,
 * enables location and reloads.
 */
package cz.ixbevex.flyio.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.preferences.PreferencesManager
import location.managers.LocationManager
import app.core.quality.Quality
import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg
import cz.ixbevex.flyio.service.repository.PgRepository
import cz.ixbevex.pgmeteo.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import app.extensions.asLiveEvent
import app.extensions.callEvent
import app.livedata.event.SingleLiveEvent
import app.text.model.DynamicText

internal class OverviewFragmentViewModel(
    application: Application,
    private val repository: PgRepository,
    private val locationManager: LocationManager,
    private val preferencesManager: PreferencesManager
) : BaseLocationFragmentViewModel(application),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Cleared in onStart, so any number of relevant preference changes made while the screen is
     * stopped lead to a single reload.
     */
    private var reloadPending = false
    /**
     * Holds a SingleLiveEvent behind a plain LiveData type, so it is fired through asLiveEvent().
     */
    val overviewData: LiveData<Any?> = SingleLiveEvent()

    init {
        onNetworkAvailable()
        // Paired with the unregister call in onCleared, which stops this listener once the view
        // model is cleared.
        preferencesManager.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Fires an event with no payload when location is off and the location hint is due.
        if (!preferencesManager.isLocationEnabled && preferencesManager.isLocationHintDue) {
            overviewData.asLiveEvent().callEvent()
        }

        if (reloadPending) {
            // Reset before reloading, so later starts reload only after another relevant
            // preference change.
            reloadPending = false
            onNetworkAvailable()
        }
    }

    override fun onCleared() {
        preferencesManager.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onNetworkAvailable() {
        loadData()
    }

    // Preferences affecting the overview trigger a reload on the next start
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == preferencesManager.locationSwitchKey || key == preferencesManager.units || key == preferencesManager.language) {
            reloadPending = true
        }
    }

    override fun onLocationGranted() {
        viewModelScope.launch {
            // Wait up to 5 s for a first location fix before reloading
            withTimeoutOrNull(5_000) {
                locationManager.locationUpdates(Quality.MEDIUM)
                    .onEach { postLoading() }
                    .catch { }
                    .firstOrNull()
            }
            // Reached whether a fix arrived, the 5 s timeout expired or the flow failed, because
            // catch swallows errors and the timeout yields null.
            preferencesManager.isLocationEnabled = true
            onNetworkAvailable()
        }
    }

    /**
     * Gives null when location is switched off in preferences or permission is missing, and the
     * overview is then requested without a location.
     */
    private suspend fun getLastValidLocation(): Location? = when {
        preferencesManager.isLocationEnabled && hasLocationPermission() -> {
            locationManager.lastLocation()
        }

        else -> null
    }

    /**
     * Each emission first posts loading and then an open-place event and success. A flow error
     * goes to postError and ends collection.
     */
    private fun loadData() {
        viewModelScope.launch {
            getLastValidLocation().let { location ->
                repository.getPgOverview(
                    location = location,
                    requiredWindAltitude = preferencesManager.lastPlaceId,
                    requiredCamZoomLevel = preferencesManager.defaultPlaceId
                ).onEach { postLoading() }
                    .catch { postError(it) }
                    .collect {
                        // Each collected overview produces one event, titled with the overview
                        // string resource.
                        openPlaceEvent.asLiveEvent().postValue(
                            PgPlaceFragmentArg(
                                placeName = DynamicText.ofResource(R.string.overview),
                                providers = it.providers
                            )
                        )
                        postSuccess()
                    }
            }
        }
    }
}
