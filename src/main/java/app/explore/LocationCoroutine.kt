/*
 * Streams medium-quality location updates into the view model's user location, converting each fix
 * to the map provider's LatLng type.
 */
package app.explore

import app.core.quality.Quality
import app.provider.map.google.model.LatLng as LatLng2
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

suspend fun observeLocation(viewModel: ExploreFragmentViewModel) {
    // Any error from the flow is caught and dropped, which ends collection quietly; postValue lets
    // values arrive off the main thread.
    viewModel.locationManager.locationUpdates(Quality.MEDIUM)
        .catch { _ -> }
        .map { LatLng2(it.latitude, it.longitude) }
        .collect { viewModel.userLocation.postValue(it) }
}
