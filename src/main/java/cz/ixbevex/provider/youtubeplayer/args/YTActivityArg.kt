/*
 * Wraps a single video id so it can travel in a Bundle as a Parcelable. writeToParcel and
 * createFromParcel must write and read the same fields in the same order.
 */
package cz.ixbevex.provider.youtubeplayer.args

import android.os.Parcel
import android.os.Parcelable

data class YTActivityArg(
    val videoId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
    }

    companion object CREATOR : Parcelable.Creator<YTActivityArg> {
        override fun createFromParcel(parcel: Parcel): YTActivityArg {
            return YTActivityArg(
                videoId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YTActivityArg?> {
            return arrayOfNulls(size)
        }
    }

}
