/*
 * One method the base fragment calls on its component, passing itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.AcknowledgmentFragment;

public interface AcknowledgmentFragmentInjector {
	void injectAcknowledgmentFragment(AcknowledgmentFragment acknowledgmentFragment);
}
