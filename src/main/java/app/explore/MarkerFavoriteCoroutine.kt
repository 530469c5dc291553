/*
 * Selects a place on the explore screen: looks up its favorite status in the DAO, publishes it as
 * a place component, then collapses the bottom sheet.
 */
package app.explore

import app.extensions.asMutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.map.component.PlaceComponents.PlaceComponent
import cz.ixbevex.flyio.service.data.PgPlaceMin
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel

suspend fun selectPlace(viewModel: ExploreFragmentViewModel, place: PgPlaceMin) {
    // This runs before fromPlace, so the place passed in already carries its current favorite
    // state.
    place.isInFavorites = viewModel.favoritesDao.getFavorite(place.id) != null
    viewModel.placeComponent.asMutableLiveData()
        .value = PlaceComponent.fromPlace(place)
    viewModel.bottomSheetState.value = BottomSheetBehavior.STATE_COLLAPSED
}
