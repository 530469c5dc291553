package app.inject;

import androidx.lifecycle.ViewModelProvider;

import cz.ixbevex.provider.common.splash.YavSplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** A base activity that injects MainActivity once a context is available. */
public abstract class InjectedActivity extends YavSplashActivity
    implements GeneratedComponentManager {
  // Guards the lazy creation of the component manager.
  public final Object lock = new Object();
  public volatile ActivityComponentManager componentManager;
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
  public final Object a() {
    // The volatile field makes the manager built under the lock visible to threads that skip the
    // lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager =
              new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Object generatedComponent() {
    return a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
