/*
 * The explore detail base calls this on its component, passing itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.ExploreDetailFragment;

public interface ExploreDetailFragmentInjector {
	void injectExploreDetailFragment(ExploreDetailFragment exploreDetailFragment);
}
