/*
 * Describes a place read from JSON by a generated Moshi adapter and passed between Android
 * components as a Parcelable. writeToParcel and Creator must keep the same field order, because
 * the parcel stores no field names.
 */
package cz.ixbevex.flyio.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import geo.country.CountryCode

@JsonClass(generateAdapter = true)
data class PgPlaceMin(
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String,
  @Json(name = "country") val country: String,
  @Json(name = "latitude") val latitude: Double,
  @Json(name = "longitude") val longitude: Double,
  var isInFavorites: Boolean = false
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      writeString(name)
      writeString(country)
      writeDouble(latitude)
      writeDouble(longitude)
      // The Boolean is written as 1 or 0 and read back as true for any non-zero value.
      writeInt(if (isInFavorites) 1 else 0)
    }
  }

  override fun describeContents() = 0

  /**
   * Builds a new CountryCode from country each time it is read.
   */
  val countryCode get() = CountryCode(country)

  class Creator : Parcelable.Creator<PgPlaceMin> {
    // Reads fields in the exact order writeToParcel wrote them. Each !! throws if a string came
    // back null.
    override fun createFromParcel(parcel: Parcel) = PgPlaceMin(
      parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
      parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0)
    override fun newArray(size: Int): Array<PgPlaceMin?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PgPlaceMin> = Creator()
  }
}
