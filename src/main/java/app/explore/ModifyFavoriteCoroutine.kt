/*
 * Saves a place's favorite flag by inserting or deleting a favorite row built from the place id.
 */
package app.explore

import app.favorites.FavoritePlaceEntity
import cz.ixbevex.flyio.service.data.PgPlaceMin
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel

suspend fun modifyFavoriteItemInDb(viewModel: ExploreFragmentViewModel, place: PgPlaceMin) {
    val favorite = FavoritePlaceEntity(place.id)
    // The flag is read as the state to store, so callers set isInFavorites before calling.
    if (place.isInFavorites) {
        viewModel.favoritesDao.insertFavorite(favorite)
    } else {
        viewModel.favoritesDao.deleteFavorite(favorite)
    }
}
