package app.preferences;

import android.content.SharedPreferences;

import app.map.type.MapType;

/**
 * Typed access to app settings. The key getters return the keys that change callbacks compare
 * against.
 */
public interface PreferencesManager{
  boolean isNotificationsEnabled();
  String getLocationKey();
  boolean isMetric();
  String getThemeKey();
  /**
   * Key of the "list by default" setting of the Explore screen; getThemeKey is the theme's key.
   */
  String getExplorerListByDefaultPrefKey();
  int getUpdateInterval();
  void setSavedVersion(int value);
  Integer getDefaultPlaceId();
  String getUnits();
  String getLocationSwitchKey();
  void setLocationEnabled(boolean isLocationEnabled);
  boolean isDarkMode();
  Integer getLastPlaceId();
  void applyTheme();
  /**
   * Applies the stored theme, as applyTheme does; FlyioApplication calls it at start.
   */
  void refreshLocation();
  int getRefreshInterval();
  void setNotificationsEnabled(boolean isNotificationsEnabled);
  boolean isAutoLocation();
  boolean isLocationEnabled();
  int getSavedVersion();
  /**
   * Each registered listener needs a matching unregister call, as SettingsPrefsFragment does in
   * onCreate and onDestroy.
   */
  void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
  void setProvider(MapType value);
  boolean isMapVisible();
  String getLanguage();
  void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
  MapType getProvider();
}
