/*
 * Base activity that injects its YouTubePlayerActivity subclass through Hilt the first time a
 * context becomes available. Because the listener fires during the activity's onCreate, injected
 * members are set by the time super.onCreate returns. generatedComponent lazily creates a single
 * ActivityComponentManager behind a lock. Both the injection and any outside caller get the
 * component from it, and the default view model factory comes from Hilt as well.
 */
package app.youtubeplayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cz.ixbevex.provider.youtubeplayer.YouTubePlayerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import player.inject.YouTubePlayerActivityInjector;

/** A base activity that injects YouTubePlayerActivity once a context is available. */
public abstract class BaseYouTubePlayerActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  // Guards the lazy creation of the component manager.
  public final Object lock = new Object();
  /**
   * Volatile so that a thread which sees a non-null manager outside the lock also sees it fully
   * built.
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Keeps injection to one run even if the context listener fires again.
   */
  public boolean injected = false;

  public BaseYouTubePlayerActivity() {
    // Registered in the constructor so the listener is in place before a context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The cast requires this instance to be a YouTubePlayerActivity at run time; otherwise
        // injection throws ClassCastException.
        if (!injected) {
          injected = true;
          ((YouTubePlayerActivityInjector) generatedComponent())
              .injectYouTubePlayerActivity((YouTubePlayerActivity) BaseYouTubePlayerActivity.this);
        }
      }
    });
  }

  /**
   * Returns the component of the component manager, creating the manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists. The re-check inside the lock
    // makes sure only one manager is created when threads race here.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is used, so view models obtained through the default factory can
    // receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
