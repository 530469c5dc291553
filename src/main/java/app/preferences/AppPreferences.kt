/*
 * Wraps an Android SharedPreferences store behind the PreferencesManager interface, resolving
 * preference keys and several entry values from string and integer resources once at construction.
 * Getters read with fixed fallbacks when a key is absent. Setters first reject an empty key with
 * InvalidParameterSpecException, then write through an editor with apply(). Two reads also write:
 * isFirstStart clears its flag and isLocationHintDue bumps a counter, so each call changes what
 * the next one returns. Theme and start-destination strings are matched against resource entries
 * and mapped to AppCompatDelegate night modes and navigation destination ids.
 */
package app.preferences

import android.app.Application
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.appcompat.app.AppCompatDelegate
import app.device.BuildInfo
import app.map.type.MapType
import cz.ixbevex.pgmeteo.R
import java.security.spec.InvalidParameterSpecException

/**
 * Holds no mutable state of its own; every stored value lives in the injected SharedPreferences,
 * so instances over the same store see the same values.
 */
class AppPreferences(
    private val application: Application,
    private val sharedPreferences: SharedPreferences
) : PreferencesManager {

    /**
     * Keys are resolved from resources once, so changing a resource string changes which stored
     * entry is read, and values saved under the old key are no longer found.
     */
    private val themeKey = application.getString(R.string.pref_key_theme)
    private val overviewUseLastKnownLocationPrefKey = application.getString(R.string.pref_key_overview_use_last_known_location)
    private val overviewWindAltPrefKey = application.getString(R.string.pref_key_overview_wind_altitude)
    private val overviewCamLvl = application.getString(R.string.pref_key_overview_cam_zoom_lvl)
    private val explorerListByDefaultPrefKey = application.getString(R.string.pref_key_explorer_list_by_default)

    private val firstStartPrefKey = application.getString(R.string.pref_key_first_start)
    private val locationHintCountPrefKey = application.getString(R.string.pref_key_overview_location_hint_count)
    private val savedVersionCodePrefKey = application.getString(R.string.pref_key_saved_version_code)
    private val mapTilesTypePrefKey = application.getString(R.string.pref_key_explorer_map_tiles_type)
    private val myLocationEnabledPrefKey = application.getString(R.string.pref_key_explorer_my_location_enabled)
    private val startDestinationPrefKey = application.getString(R.string.pref_key_start_destination)
    private val clearCacheOnExitPrefKey = application.getString(R.string.pref_key_clear_cache_on_exit)

    /**
     * getStartDestination compares the stored start-destination string against these three entry
     * values.
     */
    private val overviewDestinationVal = application.getString(R.string.entry_start_destination_overview)
    private val favoritesDestinationVal = application.getString(R.string.entry_start_destination_favorites)
    private val exploreDestinationVal = application.getString(R.string.entry_start_destination_explore)

    /**
     * Parsed with toInt, so construction throws NumberFormatException if the resource entry is not
     * a decimal integer; getLastPlaceId treats this value as meaning unset.
     */
    private val defaultOverviewWindAlt =
        application.getString(R.string.entry_overview_wind_altitude_default).toInt()
    /**
     * getDefaultPlaceId uses this both as the fallback for an absent key and as the marker for
     * unset.
     */
    private val defaultOverviewCamLevel =
        application.resources.getInteger(R.integer.overview_cam_zoom_lvl_def)

    override fun isClearCacheOnExit(): Boolean =
        sharedPreferences.getBoolean(clearCacheOnExitPrefKey, false)

    override fun isLocationEnabled(): Boolean =
        sharedPreferences.getBoolean(overviewUseLastKnownLocationPrefKey, false)

    /**
     * An absent key yields 11, so a fresh install reports that version until setSavedVersion
     * stores one.
     */
    override fun getSavedVersion(): Int =
        sharedPreferences.getInt(savedVersionCodePrefKey, 11)

    override fun setSavedVersion(version: Int) {
        // The guard runs before edit(), so no entry is ever written under an empty key.
        if (savedVersionCodePrefKey.isEmpty()) throw InvalidParameterSpecException("Invalid key")
        with(sharedPreferences.edit()) {
            // apply() updates the in-memory values at once and writes to disk asynchronously, so a
            // read right after this sees the new version.
            putInt(savedVersionCodePrefKey, version).apply()
        }
    }

    override fun getLanguage(): String =
        overviewCamLvl

    override fun setMapType(type: MapType) {
        if (mapTilesTypePrefKey.isEmpty()) throw InvalidParameterSpecException("Invalid key")
        with(sharedPreferences.edit()) {
            putInt(mapTilesTypePrefKey, type.value).apply()
        }
    }

    override fun getMapType(): MapType {
        // An absent key falls back to 1; first() throws NoSuchElementException when no MapType
        // carries the stored value.
        val providerValue = sharedPreferences.getInt(mapTilesTypePrefKey, 1)
        return MapType.values().first { it.value == providerValue }
    }

    // True only on the first call; the flag is cleared once it has been read as set
    override fun isFirstStart(): Boolean {
        val isMetric = sharedPreferences.getBoolean(firstStartPrefKey, true)

        if (isMetric) {
            if (firstStartPrefKey.isEmpty()) throw InvalidParameterSpecException("Invalid key")
            with(sharedPreferences.edit()) {
                // Because apply() updates memory immediately, the next call in the same process
                // already reads false.
                putBoolean(firstStartPrefKey, false).apply()
            }
        }

        return isMetric
    }

    override fun getLocationKey(): String =
        themeKey

    override fun getExplorerListByDefaultPrefKey(): String =
        explorerListByDefaultPrefKey

    override fun getLocationSwitchKey(): String =
        overviewUseLastKnownLocationPrefKey

    override fun setLocationEnabled(enabled: Boolean) {
        if (overviewUseLastKnownLocationPrefKey.isEmpty()) throw InvalidParameterSpecException("Invalid key")
        with(sharedPreferences.edit()) {
            putBoolean(overviewUseLastKnownLocationPrefKey, enabled).apply()
        }
    }

    // Increments the hint counter on every call; true when the previous count hit the limit
    override fun isLocationHintDue(): Boolean {
        // Worked example: the calls read 0, 1, 2 and 3 and store 1 to 4, so only the fourth call
        // returns true; the counter keeps rising past 3, so every later call returns false.
        val count = sharedPreferences.getInt(locationHintCountPrefKey, 0)
        if (locationHintCountPrefKey.isEmpty()) throw InvalidParameterSpecException("Invalid key")
        with(sharedPreferences.edit()) {
            putInt(locationHintCountPrefKey, count + 1).apply()
        }
        return count == HINT_OCCURRENCES
    }

    override fun getUnits(): String =
        overviewWindAltPrefKey

    override fun getLastPlaceId(): Int? {
        // The !! relies on the empty-string default; a stored non-numeric string makes toInt throw
        // NumberFormatException.
        val timeout = sharedPreferences.getString(overviewWindAltPrefKey, "")!!
        val last = if (timeout.isNotEmpty()) timeout.toInt() else defaultOverviewWindAlt
        // Were the default 0, a stored "500" gives 500, while an empty string or "0" gives null,
        // so unset and an explicit default look the same.
        return if (last != defaultOverviewWindAlt) last else null
    }

    override fun getThemeKey(): String = themeKey

    override fun applyTheme() {
        // Before Pie the delegate's current default mode is left unchanged.
        if (BuildInfo.isPieOrLater()) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }

    override fun setLocationLocked(enabled: Boolean) {
        if (myLocationEnabledPrefKey.isEmpty()) throw InvalidParameterSpecException("Invalid key")
        with(sharedPreferences.edit()) {
            putBoolean(myLocationEnabledPrefKey, enabled).apply()
        }
    }

    override fun isLocationLocked(): Boolean =
        sharedPreferences.getBoolean(myLocationEnabledPrefKey, false)

    override fun isListByDefault(): Boolean =
        sharedPreferences.getBoolean(explorerListByDefaultPrefKey, false)

    override fun getNightMode(): Int =
        if (BuildInfo.isPieOrLater()) {
            when (sharedPreferences.getString(themeKey, "")!!) {
                application.getString(R.string.entry_theme_system_default) -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                application.getString(R.string.entry_theme_light) -> AppCompatDelegate.MODE_NIGHT_NO
                application.getString(R.string.entry_theme_dark) -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        } else AppCompatDelegate.MODE_NIGHT_NO

    override fun getStartDestination(): Int =
        when (sharedPreferences.getString(startDestinationPrefKey, "")) {
            overviewDestinationVal -> R.id.overviewFragment
            favoritesDestinationVal -> R.id.favoritesFragment
            exploreDestinationVal -> R.id.exploreFragment
            else -> R.id.overviewFragment
        }

    override fun getDefaultPlaceId(): Int? {
        // Returns null whenever the stored int equals the resource default, including when the key
        // is absent.
        val last = sharedPreferences.getInt(overviewCamLvl, defaultOverviewCamLevel)
        return if (last != defaultOverviewCamLevel) last else null
    }

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        // SharedPreferences holds listeners only weakly, so the caller must keep a strong
        // reference or callbacks stop once the listener is garbage collected.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        // Pass the same listener instance that was registered.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        /**
         * Counter value at which isLocationHintDue reports true, which means the hint comes due on
         * the fourth check.
         */
        const val HINT_OCCURRENCES = 3
    }
}
