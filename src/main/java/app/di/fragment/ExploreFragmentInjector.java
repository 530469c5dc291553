/*
 * Single method the explore base calls on its component with itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.ExploreFragment;

public interface ExploreFragmentInjector {
	void injectExploreFragment(ExploreFragment exploreFragment);
}
