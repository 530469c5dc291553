/*
 * Base for the disclaimer fragment that connects it to Dagger Hilt. Either onAttach overload calls
 * inject(), which on the first attach wraps the host context, stores it for getContext(), and
 * hands this fragment to the component obtained from a(). That component comes from a
 * FragmentComponentManager created at most once per instance, guarded by volatile double-checked
 * locking.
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

public abstract class DisclaimerFragmentBase extends Fragment implements GeneratedComponentManager {
	public ContextWrapper componentContext;
	/**
	 * Set before the first injection call and never cleared in this class.
	 */
	public boolean injected = false;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	public DisclaimerFragmentBase() {
	}

	public DisclaimerFragmentBase(int layoutId) {
		// Passes the layout resource to Fragment, which inflates it as the default view.
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	public final Object a() {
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
		return this.componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// View models requested through the default factory are built by Hilt's fragment factory.
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	public final void inject() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = new FragmentContextWrapper(context, this);
			if (!injected) {
				injected = true;
				((DisclaimerFragmentInjector) a())
						.injectDisclaimerFragment((cz.ixbevex.flyio.fragments.DisclaimerFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Wraps the parent inflater so inflated views get a context tied to this fragment.
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		// The check comes first because inject() does nothing once a wrapper is set and would keep
		// the old one.
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// When super.onAttach has already routed through onAttach(Activity), this call finds the
		// wrapper set and returns.
		inject();
	}

}
