/*
 * Passes one place id in a Parcel as a single int, which the CREATOR companion reads back to
 * rebuild the argument.
 */
package cz.ixbevex.flyio.fragments.args

import android.os.Parcel
import android.os.Parcelable

data class ExploreDetailFragmentArg(val placeId: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(placeId)
    }

    companion object CREATOR : Parcelable.Creator<ExploreDetailFragmentArg> {
        override fun createFromParcel(parcel: Parcel): ExploreDetailFragmentArg {
            return ExploreDetailFragmentArg(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExploreDetailFragmentArg?> = arrayOfNulls(size)
    }
}
