/*
 * Describes text as a string resource with optional format arguments, or as plain arguments when
 * the resource id is 0, and resolve turns it into a CharSequence. writeToParcel and CREATOR carry
 * the id and arguments through a Parcel.
 */
package app.text.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

open class DynamicText(val textResource: Int, vararg args: Any?) : Parcelable {

    var args: Array<out Any?> = args

    /**
     * With resource 0, args "a" and 1 join to "a 1"; without args, getText keeps styling that
     * getString would drop.
     */
    fun resolve(context: Context): CharSequence = if (textResource == 0) {
        args.joinToString(" ") { it.toString() }
    } else if (args.isEmpty()) {
        context.getText(textResource)
    } else {
        context.getString(textResource, *args)
    }

    override fun describeContents() = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DynamicText

        if (textResource != other.textResource) return false
        // Arrays are compared by content, not identity.
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textResource
        result = 31 * result + args.contentHashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textResource)
        parcel.writeArray(args)
    }

    companion object {

        @JvmField
        val EMPTY = DynamicText(0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicText> {

            override fun createFromParcel(parcel: Parcel) = DynamicText(
                textResource = parcel.readInt(),
                *(parcel.readArray(DynamicText::class.java.classLoader) ?: emptyArray<Any?>())
            )

            override fun newArray(size: Int) = arrayOfNulls<DynamicText>(size)
        }

        fun ofText(text: String) = DynamicText(0, text)

        fun ofResource(resId: Int) = DynamicText(resId)
    }
}
