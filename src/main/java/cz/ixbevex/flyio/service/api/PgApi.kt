/*
 * Declares Retrofit suspend endpoints for place details, place overviews, all providers and all
 * places. Every place call takes a required c_loc value. Parameters left null are omitted from the
 * query string.
 */
package cz.ixbevex.flyio.service.api

import cz.ixbevex.flyio.service.data.PgProviderMin
import cz.ixbevex.flyio.service.response.AllPgPlacesResponse
import cz.ixbevex.flyio.service.response.PgOverviewResponse
import cz.ixbevex.flyio.service.response.PgPlacesResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface PgApi {

    /**
     * Each id in the list becomes its own repeated p_ids[] query parameter, so an empty list sends
     * none.
     */
    @GET("places/details")
    suspend fun getPlacesDetails(
        @Query("c_loc") location: String,
        @Query("c_req_cam_zoom") camZoom: Int? = null,
        @Query("p_ids[]") ids: List<Int>
    ): PgPlacesResponse


    @GET("places/overview")
    suspend fun getOverviewPlaces(
        @Query("c_loc") location: String,
        @Query("c_ct") ct: String? = null,
        @Query("c_lat") latitude: Double? = null,
        @Query("c_long") longitude: Double? = null,
        @Query("c_req_wind_alt") windAlt: Int? = null,
        @Query("c_req_cam_zoom") camZoom: Int? = null
    ): PgOverviewResponse

    /**
     * This is the only call with no query parameters; it returns a plain list instead of a
     * response wrapper.
     */
    @GET("providers/all")
    suspend fun getAllProviders(): List<PgProviderMin>


    @GET("places/all")
    suspend fun getAllPlaces(@Query("c_loc") location: String): AllPgPlacesResponse
}
