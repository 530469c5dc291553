package app.inject;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactoryProvider;

import cz.ixbevex.provider.common.splash.YavSplashActivity;

/** A base activity that injects MainActivity once a context is available. */
public abstract class InjectedActivity extends YavSplashActivity
    implements k.a.b.b {
  // Guards the lazy creation of the component manager.
  public final Object lock = new Object();
  public volatile k.a.a.c.c.a componentManager;
  public boolean injected = false;

  public InjectedActivity() {
    // Registered in the constructor so the listener is in place before a context becomes
    // available.
    addOnContextAvailableListener(
            new InjectionListener(this));
  }

  /**
   * Returns the component of the component manager, creating the manager on first use.
   */
  @Override
  public final Object a() {
    // The volatile field makes the manager built under the lock visible to threads that skip the
    // lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager =
              new k.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.getActivityFactory(this);
  }
}
