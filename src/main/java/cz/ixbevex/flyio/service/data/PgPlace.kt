/*
 * Describes a place with its id, name, country, coordinates and providers. It is parsed from JSON
 * by a Moshi-generated adapter and can be passed in a Parcel. The isSelected flag is the only
 * mutable field. It is written to the Parcel last, after the counted provider list.
 */
package cz.ixbevex.flyio.service.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PgPlace(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "country") val country: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "providers") val providers: List<PgProvider>,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order here must match the read order in createFromParcel exactly: id, name,
     * country, latitude, longitude, provider count and providers, then isSelected.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(country)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(providers.size)
        providers.forEach { it.writeToParcel(parcel, 0) }
        // The Boolean is stored as an int; on reading, 1 becomes true and 0 becomes false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PgPlace> {
        override fun createFromParcel(parcel: Parcel): PgPlace {
            val id = parcel.readInt()
            // The `!!` on name and country throws a NullPointerException if the parcel held a null
            // string.
            val name = parcel.readString()!!
            val country = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val size = parcel.readInt()
            val providers = ArrayList<PgProvider>(size).apply {
                repeat(size) { add(PgProvider.CREATOR.createFromParcel(parcel)) }
            }
            // Any nonzero value counts as selected, so only 0 reads back as false.
            val isSelected = parcel.readInt() != 0
            return PgPlace(id, name, country, latitude, longitude, providers, isSelected)
        }

        override fun newArray(size: Int): Array<PgPlace?> = arrayOfNulls(size)
    }
}
