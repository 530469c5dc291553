/*
 * Callback the disclaimer base invokes on its component with itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.DisclaimerFragment;

public interface DisclaimerFragmentInjector {
	void injectDisclaimerFragment(DisclaimerFragment disclaimerFragment);
}
