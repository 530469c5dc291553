/*
 * Declares a callback that is handed a SettingsPrefsFragment instance.
 */
package app.di.fragment;

public interface SettingsPrefsListener{
  void onSettingsPrefsFragment(SettingsPrefsFragment fragment);
}
