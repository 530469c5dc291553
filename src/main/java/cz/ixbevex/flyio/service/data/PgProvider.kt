/*
 * Describes a page provider read from JSON, including script lists for before and after page load
 * and two flags that default to true. It is passed as a Parcelable, so the write and read sides
 * must list the fields in the same order.
 */
package cz.ixbevex.flyio.service.data

import android.os.Parcel
import android.os.Parcelable
import app.about.text.toUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@JsonClass(generateAdapter = true)
data class PgProvider(
  @Json(name = "id") val id: Int,
  @Json(name = "url") val url: String,
  @Json(name = "desc_url") val descUrl: String,
  @Json(name = "swipe_refresh_allowed") val swipeRefreshAllowed: Boolean = true,
  @Json(name = "with_overview") val withOverview: Boolean = true,
  @Json(name = "before_page_load") val beforePageLoad: List<String> = emptyList(),
  @Json(name = "on_page_loaded") val onPageLoaded: List<String> = emptyList()
) : Parcelable {

  /**
   * Uses url when descUrl is empty, so a blank description link still yields a URL. The conversion
   * is redone by toUrl on each access.
   */
  val validDescUrl: URL get() = (if (descUrl.isNotEmpty()) descUrl else url).toUrl()

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      writeString(url)
      writeString(descUrl)
      // Each Boolean is written as 1 or 0, and createFromParcel reads non-zero as true.
      writeInt(if (swipeRefreshAllowed) 1 else 0)
      writeInt(if (withOverview) 1 else 0)
      // Each list is written whole and read back by createStringArrayList, which returns an
      // ArrayList.
      writeStringList(beforePageLoad)
      writeStringList(onPageLoaded)
    }
  }

  /**
   * Report whether each script list has entries. An empty list, which is the default, counts as
   * not defined.
   */
  fun isBeforePageLoadDefined() = beforePageLoad.isNotEmpty()
  fun isOnPageLoadedDefined() = onPageLoaded.isNotEmpty()

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<PgProvider> {
    override fun createFromParcel(parcel: Parcel) = PgProvider(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.createStringArrayList()!!,
      parcel.createStringArrayList()!!,
    )
    override fun newArray(size: Int): Array<PgProvider?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PgProvider> = Creator()
  }
}
