/*
 * Contract for filling an application object's fields; AppComponent sets its preferences manager.
 */
package app.injection;

import cz.ixbevex.flyio.app.FlyioApplication;

public interface ApplicationInjector {
  void injectApplication(FlyioApplication arg0);
}
