/*
 * Declares a callback that is handed a PrivacyPolicyFragment instance through its single method.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.PrivacyPolicyFragment;

public interface PrivacyPolicyListener{
  void onPrivacyPolicyFragment(PrivacyPolicyFragment fragment);
}
