/*
 * Declares a callback that is handed a SubMenuFragment instance.
 */
package app.di.fragment;

import cz.ixbevex.flyio.fragments.SubMenuFragment;

public interface SubMenuListener{
  void onSubMenuFragment(SubMenuFragment fragment);
}
