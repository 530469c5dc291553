/*
 * Base Application that owns the root AppComponent and injects the application at start-up. The
 * supplier builds the component with a context module wrapping this application and a new
 * AppModule. generatedComponent() and a() both return the component the manager holds. onCreate
 * asks for it first, so the component and the preferences manager exist before
 * Application.onCreate runs.
 */
package app.injection;

import android.app.Application;

import cz.ixbevex.flyio.app.FlyioApplication;

import app.di.module.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Called once, on the first generatedComponent() call; the manager keeps the component.
      return new AppComponent(new ApplicationContextModule(BaseApplication.this), new AppModule());
    }
  });

  public final Object a() {
    return componentManager.generatedComponent();
  }

  @Override
  public final Object generatedComponent() {
    return a();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) a()).injectApplication((FlyioApplication) this);
    // Runs after injection, so the preferences manager field is already set; the cast above
    // requires this object to be a FlyioApplication.
    super.onCreate();
  }

}
