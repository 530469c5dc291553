/*
 * The place base calls this on its component, passing itself.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.PgPlaceFragment;

public interface PgPlaceFragmentInjector {

	void injectPgPlaceFragment(PgPlaceFragment f);

}
