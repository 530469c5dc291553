package app.color.model

import android.os.Parcel
import android.os.Parcelable

open class DynamicColor(
    val lightColor: Int? = null,
    val darkColor: Int? = null,
    val accentColor: Int? = null,
) : Parcelable {

    /**
     * Must read lightColor, darkColor and accentColor in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        lightColor = parcel.readInt(),
        darkColor = parcel.readInt(),
        accentColor = parcel.readInt()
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
        // A null color hashes as 0; this stays consistent with equals, which compares the nullable
        // values.
        var result = lightColor ?: 0
        result = 31 * result + (darkColor?.hashCode() ?: 0)
        result = 31 * result + (accentColor?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each color takes one Int; null is written as 0 because writeInt needs a value.
        parcel.writeInt(lightColor ?: 0)
        parcel.writeInt(darkColor ?: 0)
        parcel.writeInt(accentColor ?: 0)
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
