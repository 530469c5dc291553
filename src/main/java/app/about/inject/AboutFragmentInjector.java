/*
 * Injection entry point that the generated component uses to fill an AboutFragment's members.
 */
package app.about.inject;

import cz.ixbevex.provider.common.about.AboutFragment;

public interface AboutFragmentInjector {
   void inject(AboutFragment fragment);
}
