/*
 * Base for the explore detail fragment that attaches it to Dagger Hilt. On attach, inject() wraps
 * the host context in a FragmentContextWrapper, keeps it as what getContext() returns, and on
 * first use casts the component from a() to ExploreDetailFragmentInjector to inject this fragment.
 * The component manager is made lazily and only once, and inflation and view-model creation also
 * run through Hilt helpers.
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

public abstract class ExploreDetailFragmentBase extends Fragment implements GeneratedComponentManager {
	public ContextWrapper componentContext;
	public boolean injected = false;
	public volatile FragmentComponentManager componentManager;
	/**
	 * Guards only the creation of componentManager in a().
	 */
	public final Object componentLock = new Object();

	public ExploreDetailFragmentBase() {
	}

	public ExploreDetailFragmentBase(int layoutId) {
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	public final Object a() {
		// The unlocked check keeps every call after the first free of synchronization.
		if (this.componentManager == null) {
			synchronized(this.componentLock) {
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
		// Returns the wrapper rather than the raw host context; null before the first attach.
		return this.componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	public final void inject() {
		if (componentContext == null) {
			Context context = super.getContext();
			// From here on getContext() returns this wrapper.
			componentContext = new FragmentContextWrapper(context, this);
			if (!injected) {
				// The cast below needs this object to be an ExploreDetailFragment at run time.
				injected = true;
				((ExploreDetailFragmentInjector) a())
						.injectExploreDetailFragment((cz.ixbevex.flyio.fragments.ExploreDetailFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Views inflated for this fragment see a context wrapped around the parent inflater.
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Passes when nothing is stored yet or the stored wrapper's activity is this activity.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		// Runs after the check, because inject() alone would silently keep a wrapper from an
		// earlier host.
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A second call after onAttach(Activity) already ran is a no-op because the wrapper is
		// set.
		inject();
	}

}
