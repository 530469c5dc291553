/*
 * Fetches place, provider, overview and place-detail data from the API as cold flows that run on
 * the IO dispatcher, sending the device language code with every request except the provider list.
 * Each response except the provider list goes to checkForUpdate before its payload is emitted. The
 * all-places flow also marks places whose ids are among the stored favorite ids. Nothing is
 * cached, so every collection repeats the request.
 */
package cz.ixbevex.flyio.service.repository

import android.content.Context
import android.location.Location
import favorites.data.FavoritesDao
import app.preferences.UpdateRepository
import cz.ixbevex.flyio.service.api.PgApi
import cz.ixbevex.flyio.service.data.Overview
import cz.ixbevex.flyio.service.data.PgPlace
import cz.ixbevex.flyio.service.data.PgPlaceMin
import cz.ixbevex.flyio.service.data.PgProviderMin
import cz.ixbevex.flyio.service.response.AllPgPlacesResponse
import cz.ixbevex.flyio.service.response.PgOverviewResponse
import cz.ixbevex.flyio.service.response.PgPlacesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.extensions.AppExtensionsKt.getLocale
import app.extensions.AppExtensionsKt.getLocaleLanguageCode

class PgRepository(
    private val applicationContext: Context,
    private val api: PgApi,
    private val favoriteDao: FavoritesDao,
    private val updateManager: UpdateRepository
) {
    fun getAllPgPlaces(): Flow<List<PgPlaceMin>> = flow {
        // Favorite ids are read again on each collection, so the flags reflect favorites at
        // collection time.
        val favoriteIds: List<Int> = favoriteDao.getAllFavoriteIds()
        val response: AllPgPlacesResponse = api.getAllPlaces(
            getLocaleLanguageCode(applicationContext)
        )
        // This runs before emit, so if the update check throws, nothing is emitted.
        updateManager.checkForUpdate(response.toUpdateManagerResponse())
        // Flag places that the user has stored among favorites
        emit(response.places.map { place ->
            place.apply {
                // The list lookup scans all favorites for every place. The flag is only ever set
                // to true, so a place that is not a favorite keeps whatever value it was parsed
                // with.
                if (place.id in favoriteIds) {
                    isInFavorites = true
                }
            }
        })
    }.flowOn(Dispatchers.IO)

    fun getAllPgProviders(): Flow<List<PgProviderMin>> = flow {
        emit(api.getAllProviders())
    }.flowOn(Dispatchers.IO)

    fun getPgOverview(
        location: Location? = null,
        requiredWindAltitude: Int? = null,
        requiredCamZoomLevel: Int? = null
    ): Flow<Overview> = flow {
        // Null arguments, and a null country from getLocale, are passed to the API as nulls.
        val response: PgOverviewResponse = api.getOverviewPlaces(
            getLocaleLanguageCode(applicationContext),
            getLocale(applicationContext.applicationContext)?.country,
            location?.latitude,
            location?.longitude,
            requiredWindAltitude,
            requiredCamZoomLevel
        )
        updateManager.checkForUpdate(response.toUpdateManagerResponse())
        emit(response.overview)
    }.flowOn(Dispatchers.IO)

    fun getPgPlacesDetails(
        ids: List<Int>,
        requiredCamZoomLevel: Int? = null
    ): Flow<List<PgPlace>> = flow {
        // The ids are sent as given, so an empty list still makes a request.
        val response: PgPlacesResponse = api.getPlacesDetails(
            getLocaleLanguageCode(applicationContext),
            requiredCamZoomLevel,
            ids
        )
        updateManager.checkForUpdate(response.toUpdateManagerResponse())
        emit(response.places)
    }.flowOn(Dispatchers.IO)
}
