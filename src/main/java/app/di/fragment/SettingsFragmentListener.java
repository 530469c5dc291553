/*
 * Declares a callback that is handed a SettingsFragment instance through its single method.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.SettingsFragment;

public interface SettingsFragmentListener{
  void onSettingsFragment(SettingsFragment fragment);
}
