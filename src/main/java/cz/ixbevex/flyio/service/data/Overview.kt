/*
 * Holds the provider list parsed from JSON by a Moshi-generated adapter. It can also be passed in
 * a Parcel as a count followed by each provider.
 */
package cz.ixbevex.flyio.service.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Overview(@Json(name = "providers") val providers: List<PgProvider>) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Providers are written with flags 0 and no per-item marker, so the reader relies only on the
     * count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providers.size)
        providers.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<Overview> {
        override fun createFromParcel(parcel: Parcel): Overview {
            val size = parcel.readInt()
            val providers = ArrayList<PgProvider>(size).apply {
                // Rebuilds the providers in their written order with PgProvider's CREATOR; a count
                // of zero yields an empty list.
                repeat(size) {add(PgProvider.CREATOR.createFromParcel(parcel)) }
            }
            return Overview(providers)
        }

        override fun newArray(size: Int): Array<Overview?> = arrayOfNulls(size)
    }
}
