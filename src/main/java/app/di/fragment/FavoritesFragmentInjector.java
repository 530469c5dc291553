/*
 * The favorites base calls this on its component, passing itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.FavoritesFragment;

public interface FavoritesFragmentInjector {
	void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
