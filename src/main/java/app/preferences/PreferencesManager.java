/*
 * Declares the app's settings accessors. These include the keys used to find preferences, typed
 * getters and setters for stored values, theme application, and registration of shared-preference
 * change listeners.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.map.type.MapType;

public interface PreferencesManager{
  boolean isClearCacheOnExit();
  String getLocationKey();
  boolean isFirstStart();
  String getThemeKey();
  /**
   * Key of the "list by default" setting of the Explore screen; getThemeKey is the theme's key.
   */
  String getExplorerListByDefaultPrefKey();
  int getStartDestination();
  /**
   * UpdateRepositoryImpl compares getSavedVersion with its current version and then stores that
   * version through this setter.
   */
  void setSavedVersion(int value);
  /**
   * Boxed Integer returns, here and in getLastPlaceId, let an implementation represent the absence
   * of an id.
   */
  Integer getDefaultPlaceId();
  String getUnits();
  String getLocationSwitchKey();
  void setLocationEnabled(boolean isLocationEnabled);
  boolean isLocationLocked();
  Integer getLastPlaceId();
  void applyTheme();
  int getNightMode();
  void setLocationLocked(boolean isLocationLocked);
  boolean isListByDefault();
  boolean isLocationEnabled();
  int getSavedVersion();
  /**
   * A listener registered here should later be removed with the matching unregister method;
   * SettingsPrefsFragment pairs the two in onCreate and onDestroy.
   */
  void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
  void setMapType(MapType value);
  boolean isLocationHintDue();
  String getLanguage();
  void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
  MapType getMapType();
}
