package app.inject;

import cz.ixbevex.flyio.MainActivity;

/**
 * Injects the members of MainActivity.
 */
public interface ActivityInjector {
  /**
   * Called once per activity by InjectionListener with the host cast to MainActivity.
   */
  void inject(MainActivity mainActivity);
}
