/*
 * Hilt base fragment that injects AboutFragment members when it first attaches. Both onAttach
 * overloads call injectMembers. That method creates a FragmentContextWrapper once and runs
 * injection once through a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater then hand out contexts wrapped around this fragment. The cast in
 * injectMembers requires the concrete subclass to be an AboutFragment.
 */
package app.about.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cz.ixbevex.provider.common.about.AboutFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseAboutFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected;

   public BaseAboutFragment() {
      this.injected = false;
   }

   public BaseAboutFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on a volatile field, so concurrent first calls still create only
      // one manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns the wrapper, so before the first attach this is null.
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory lets default view model lookups from this fragment resolve through the Hilt
      // graph.
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   public final void injectMembers() {
      // The wrapper doubles as an attach marker: once it is set, later attaches skip both wrapping
      // and injection.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new FragmentContextWrapper(context, this);
         // A separate flag keeps injection to at most once per instance.
         if (!this.injected) {
            this.injected = true;
            ((AboutFragmentInjector) this.generatedComponent()).inject((AboutFragment) this);
         }
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // On reattach, the stored wrapper must resolve to the same activity; otherwise checkState
      // throws IllegalStateException.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectMembers();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectMembers();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's context so views inflated for this fragment receive a context tied to
      // it.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }
}
