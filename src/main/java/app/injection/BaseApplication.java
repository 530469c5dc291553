package app.injection;

import android.app.Application;

import cz.ixbevex.flyio.app.FlyioApplication;

public abstract class BaseApplication extends Application implements k.a.b.b {

  public final k.a.a.c.c.c componentManager = new k.a.a.c.c.c(new k.a.a.c.c.d() {});

  @Override
  public final Object a() {
    return componentManager.a();
  }

  /**
   * Fields are injected before Application.onCreate runs. The cast fails unless this object is a
   * FlyioApplication.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) a()).injectApplication((FlyioApplication) this);
    super.onCreate();
  }

}
