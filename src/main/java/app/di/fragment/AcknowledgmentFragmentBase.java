/*
 * Base for the acknowledgment fragment that hooks it into Dagger Hilt. Attaching runs inject(),
 * which wraps the host context once, keeps that wrapper as the value of getContext(), and passes
 * the fragment to the component returned by a(). That component comes from a
 * FragmentComponentManager built lazily under componentLock. Layout inflation uses the same kind
 * of wrapper, and view models come from Hilt's fragment factory.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AcknowledgmentFragmentBase extends Fragment implements GeneratedComponentManager {
	/**
	 * Null until the first attach, so getContext() returns null before then.
	 */
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so a thread that skips the lock in a() still sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	public AcknowledgmentFragmentBase() {
	}

	public AcknowledgmentFragmentBase(int layoutId) {
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	public final Object a() {
		if (this.componentManager == null) {
			synchronized(this.componentLock) {
				// Rechecked under the lock so two racing threads create only one manager.
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public final Object generatedComponent() {
		return a();
	}

	@Override
	public Context getContext() {
		return this.componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	public final void inject() {
		if (componentContext == null) {
			// Read from Fragment directly, since this class's getContext() returns the wrapper
			// still being built.
			Context context = super.getContext();
			componentContext = new FragmentContextWrapper(context, this);
			if (!injected) {
				// The cast below throws ClassCastException unless the runtime object is an
				// AcknowledgmentFragment.
				injected = true;
				((AcknowledgmentFragmentInjector) a())
						.injectAcknowledgmentFragment((cz.ixbevex.flyio.fragments.AcknowledgmentFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Fails when the stored wrapper belongs to another activity, as when this instance is
		// attached again to a new host.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject();
	}

}
