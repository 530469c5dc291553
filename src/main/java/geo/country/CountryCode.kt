/*
 * Wraps a country code string, maps it to a flag drawable, and lets instances travel through
 * Android Parcels. The flag lookup lowercases with Locale.ROOT, so "CZ" and "cz" hit the same
 * branch whatever the device locale, and any code without a branch falls back to the unknown flag.
 * writeToParcel writes only the code string, and CREATOR reads it back with a single readString,
 * so the order and count of writes and reads must stay matched if state is added.
 */
package geo.country

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import cz.ixbevex.pgmeteo.R
import java.util.Locale

/**
 * 2 letter [countryCode] (ISO 3166) of an area.
 */
class CountryCode(val countryCode: String) : Parcelable {

    /**
     * @return [DrawableRes] for the given [countryCode] or [R.drawable.ic_flag_unknown] if flag for given country code is unknown.
     */
    @DrawableRes
    fun getFlagResource(): Int = when (countryCode.lowercase(Locale.ROOT)) {
        "al" -> R.drawable.ic_flag_albania
        "ar" -> R.drawable.ic_flag_argentina
        "at" -> R.drawable.ic_flag_austria
        "au" -> R.drawable.ic_flag_australia
        "ba" -> R.drawable.ic_flag_bosnia_and_herzegovina
        "be" -> R.drawable.ic_flag_belgium
        "bg" -> R.drawable.ic_flag_bulgaria
        "br" -> R.drawable.ic_flag_brazil
        "ca" -> R.drawable.ic_flag_canada
        "ch" -> R.drawable.ic_flag_switzerland
        "cl" -> R.drawable.ic_flag_chile
        "cn" -> R.drawable.ic_flag_china
        "co" -> R.drawable.ic_flag_colombia
        "cy" -> R.drawable.ic_flag_cyprus
        "cz" -> R.drawable.ic_flag_czech_republic
        "de" -> R.drawable.ic_flag_germany
        "dk" -> R.drawable.ic_flag_denmark
        "do" -> R.drawable.ic_flag_dominican_republic
        "ee" -> R.drawable.ic_flag_estonia
        "eg" -> R.drawable.ic_flag_egypt
        "es" -> R.drawable.ic_flag_spain
        "fi" -> R.drawable.ic_flag_finland
        "fr" -> R.drawable.ic_flag_france
        "gb" -> R.drawable.ic_flag_united_kingdom
        "gr" -> R.drawable.ic_flag_greece
        "hr" -> R.drawable.ic_flag_croatia
        "hu" -> R.drawable.ic_flag_hungary
        "id" -> R.drawable.ic_flag_indonesia
        "ie" -> R.drawable.ic_flag_ireland
        "in" -> R.drawable.ic_flag_india
        "ir" -> R.drawable.ic_flag_iran
        "is" -> R.drawable.ic_flag_iceland
        "it" -> R.drawable.ic_flag_italy
        "ke" -> R.drawable.ic_flag_kenya
        "lt" -> R.drawable.ic_flag_lithuania
        "lu" -> R.drawable.ic_flag_luxembourg
        "lv" -> R.drawable.ic_flag_latvia
        "ma" -> R.drawable.ic_flag_morocco
        "mc" -> R.drawable.ic_flag_monaco
        "md" -> R.drawable.ic_flag_moldova
        "mt" -> R.drawable.ic_flag_malta
        "mx" -> R.drawable.ic_flag_mexico
        "nl" -> R.drawable.ic_flag_netherlands
        "no" -> R.drawable.ic_flag_norway
        "np" -> R.drawable.ic_flag_nepal
        "nz" -> R.drawable.ic_flag_new_zealand
        "pe" -> R.drawable.ic_flag_peru
        "pl" -> R.drawable.ic_flag_poland
        "pt" -> R.drawable.ic_flag_portugal
        "ro" -> R.drawable.ic_flag_romania
        "rs" -> R.drawable.ic_flag_serbia
        "ru" -> R.drawable.ic_flag_russia
        "se" -> R.drawable.ic_flag_sweden
        "si" -> R.drawable.ic_flag_slovenia
        "sk" -> R.drawable.ic_flag_slovakia
        "sv" -> R.drawable.ic_flag_salvador
        "tr" -> R.drawable.ic_flag_turkey
        "ua" -> R.drawable.ic_flag_ukraine
        "us" -> R.drawable.ic_flag_united_states_of_america
        else -> R.drawable.ic_flag_unknown
    }

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The code is the only state written, and flags are ignored, so this single string is all
        // that createFromParcel can restore.
        parcel.writeString(countryCode)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryCode> {

            // Reads back the one string written by writeToParcel, so a code written as "de"
            // returns as "de" and again resolves to the Germany flag.
            override fun createFromParcel(`in`: Parcel): CountryCode = CountryCode(`in`.readString())

            // Returns size slots, all null, so size 3 gives [null, null, null].
            override fun newArray(size: Int): Array<CountryCode?> = Array(size) { null }

        }

    }

}
