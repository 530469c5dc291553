/*
 * Passes a place's display name and its providers in a Parcel. The name is written as a nested
 * Parcelable, followed by a counted list of providers. The CREATOR companion reads these back in
 * the same order.
 */
package cz.ixbevex.flyio.fragments.args

import android.os.Parcel
import android.os.Parcelable

import app.text.model.DynamicText

import cz.ixbevex.flyio.service.data.PgProvider

data class PgPlaceFragmentArg(val placeName: DynamicText, val providers: List<PgProvider>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(placeName, flags)
        // The count is written before the items so that createFromParcel knows how many providers
        // to read; with an empty list only a zero is written.
        parcel.writeInt(providers.size)
        providers.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<PgPlaceFragmentArg> {
        override fun createFromParcel(parcel: Parcel): PgPlaceFragmentArg {
            // The `!!` throws if the parcel held a null name, so a name must always be present.
            val placeName = parcel.readParcelable<DynamicText>(PgPlaceFragmentArg::class.java.classLoader)!!
            val size = parcel.readInt()
            val providers = ArrayList<PgProvider>(size).apply {
                // Each provider is read with PgProvider's own CREATOR, which must consume exactly
                // what PgProvider.writeToParcel wrote.
                repeat(size) { add(PgProvider.CREATOR.createFromParcel(parcel)) }
            }
            return PgPlaceFragmentArg(placeName, providers)
        }

        override fun newArray(size: Int): Array<PgPlaceFragmentArg?> = arrayOfNulls(size)
    }
}
