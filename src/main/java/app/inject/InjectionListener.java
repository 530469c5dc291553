/*
 * Registered by InjectedActivity's constructor, it injects the host on the first context callback
 * by casting the host's component to ActivityInjector.
 */
package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.ixbevex.flyio.MainActivity;

public class InjectionListener implements OnContextAvailableListener {
  public final InjectedActivity host;

  // Injects the host only on the first callback.
  @Override
  public void onContextAvailable(Context context) {
    if (!host.injected) {
      host.injected = true;
      ActivityInjector injector = (ActivityInjector) host.a();
      // Throws ClassCastException unless the host is a MainActivity.
      injector.inject((MainActivity) host);
    }
  }

  public InjectionListener(InjectedActivity host) {
    this.host = host;
  }
}
