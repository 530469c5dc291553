/*
 * Holds a provider's URL and logo URL read from JSON and parcels them as two strings, url first.
 * Creator reads them back in that same order.
 */
package cz.ixbevex.flyio.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PgProviderMin(
  @Json(name = "url") val url: String,
  @Json(name = "logo_url") val logoUrl: String,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(url)
      writeString(logoUrl)
    }
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<PgProviderMin> {
    /**
     * Both reads use !!, so a null string in the parcel throws instead of creating an object.
     */
    override fun createFromParcel(parcel: Parcel) = PgProviderMin(
      parcel.readString()!!,
      parcel.readString()!!
    )
    override fun newArray(size: Int): Array<PgProviderMin?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PgProviderMin> = Creator()
  }

}
