/*
 * Parses a places response with Moshi's generated adapter, carrying success, available version
 * code and update-required flags beside a list of PgPlaceMin; toUpdateManagerResponse passes just
 * those flags on for update checks.
 */
package cz.ixbevex.flyio.service.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.ixbevex.flyio.service.data.PgPlaceMin
import app.preferences.UpdateRepository.Response as UpdateResponse

@JsonClass(generateAdapter = true)
data class AllPgPlacesResponse(
    @field:Json(name = "success") val success: Boolean,
    @field:Json(name = "available_version_code") val availableVersionCode: Int,
    @field:Json(name = "update_required") val updateRequired: Boolean,
    @field:Json(name = "places") val places: List<PgPlaceMin>
) {

    fun toUpdateManagerResponse(): UpdateResponse {
        return UpdateResponse(success, availableVersionCode, updateRequired)
    }
}
