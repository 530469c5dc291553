/*
 * Base for a settings preference screen built on PreferenceFragmentCompat, wiring it into Dagger
 * Hilt. Attaching calls inject(), which wraps the host context once, keeps it for getContext(),
 * and passes this fragment, cast to SettingsPrefsFragment, to the component from a() cast to
 * SettingsPrefsListener. a() creates its FragmentComponentManager lazily and only once, and
 * inflation and view models also go through Hilt helpers.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PreferenceBaseFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
	public ContextWrapper componentContext;
	/**
	 * Set once injection starts; nothing in this class clears it.
	 */
	public boolean injected = false;
	public volatile FragmentComponentManager componentManager;
	/**
	 * Used only while a() creates the manager.
	 */
	public final Object componentLock = new Object();

	/**
	 * Only a no-argument constructor exists here, unlike the other base fragments.
	 */
	public PreferenceBaseFragment() {
	}

	// Lazily creates the component manager and returns its generated component.
	public final Object a() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				// Rechecked under the lock so racing threads share one manager.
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
		// Yields the wrapper, or null if the fragment has not been attached yet.
		return this.componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	public final void inject() {
		if (this.componentContext == null) {
			// Fragment's own context, since this override of getContext() returns the wrapper.
			Context context = super.getContext();
			this.componentContext = new FragmentContextWrapper(context, this);
			if (!this.injected) {
				// Both casts below throw ClassCastException if the runtime types do not match.
				this.injected = true;
				((SettingsPrefsListener) this.a()).
						onSettingsPrefsFragment((SettingsPrefsFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Views inflated for the preference screen get a context tied to this fragment.
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.componentContext;
		// True when the attach is allowed: no wrapper yet, or its activity is this activity.
		boolean errorCondition = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
		String message = "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.";
		Preconditions.checkState(errorCondition, message);
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.inject();
	}
}
