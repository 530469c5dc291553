/*
 * Method the overview base calls on its component, passing itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.OverviewFragment;

public interface OverviewFragmentInjector {

	void injectOverviewFragment(OverviewFragment f);

}
