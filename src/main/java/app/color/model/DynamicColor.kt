/*
 * Holds three optional color ints and carries them through a Parcel: writeToParcel writes light,
 * dark and accent in that order, and the Parcel constructor, reached through CREATOR, reads them
 * back the same way. equals requires the same runtime class and equal values.
 */
package app.color.model

import android.os.Parcel
import android.os.Parcelable

open class DynamicColor(
    val lightColor: Int? = null,
    val darkColor: Int? = null,
    val accentColor: Int? = null,
) : Parcelable {

    /**
     * Reads must follow the order writeToParcel uses; swapping two would swap those colors on the
     * receiving side.
     */
    constructor(parcel: Parcel) : this(
        lightColor = parcel.readValue(Int::class.java.classLoader) as Int?,
        darkColor = parcel.readValue(Int::class.java.classLoader) as Int?,
        accentColor = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DynamicColor

        if (lightColor != other.lightColor) return false
        if (darkColor != other.darkColor) return false
        if (accentColor != other.accentColor) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hash is its own value, so lightColor needs no hashCode call; e.g. 1, null, 2
        // gives (31*1+0)*31+2 = 963.
        var result = lightColor ?: 0
        result = 31 * result + (darkColor?.hashCode() ?: 0)
        result = 31 * result + (accentColor?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null color null.
        parcel.writeValue(lightColor)
        parcel.writeValue(darkColor)
        parcel.writeValue(accentColor)
    }

    companion object {

        val EMPTY = DynamicColor()

        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicColor> {

            override fun createFromParcel(parcel: Parcel) = DynamicColor(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DynamicColor>(size)
        }
    }
}
