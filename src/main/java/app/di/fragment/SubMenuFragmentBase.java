/*
 * Base for the submenu fragment that wires it into Dagger Hilt. Attaching runs inject(), which
 * stores a wrapped host context for getContext() and passes this fragment to the component from
 * a(), cast to SubMenuListener. The component manager behind a() is created under a lock at most
 * once per instance. onAttach(Activity) first checks that any stored wrapper belongs to the
 * attaching activity.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cz.ixbevex.flyio.fragments.SubMenuFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SubMenuFragmentBase extends Fragment implements GeneratedComponentManager {
	public ContextWrapper componentContext;
	/**
	 * Only ever set to true, so injection happens at most once per instance.
	 */
	public boolean injected = false;
	/**
	 * Volatile so the lock-free null check in a() sees a fully constructed manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	public SubMenuFragmentBase() {
	}

	public SubMenuFragmentBase(int layoutId) {
		// Passes the layout resource to Fragment, which inflates it as the default view.
		super(layoutId);
	}

	/**
	 * Lazily creates the fragment's component manager and returns its generated component.
	 */
	public final Object a() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// Checked again inside the lock so only one manager is ever created.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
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
	public Context getContext() {
		// Null until the first attach; afterwards the wrapper made in inject().
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	/**
	 * Wraps the base context on first attach and injects the Fragment once.
	 */
	public final void inject() {
		if (componentContext == null) {
			// Must come from Fragment, since this class's getContext() returns the wrapper not yet
			// built.
			Context context = super.getContext();
			componentContext = new FragmentContextWrapper(context, this);
			if (!injected) {
				// The cast below throws ClassCastException unless this object is a
				// SubMenuFragment.
				injected = true;
				((SubMenuListener)a()).onSubMenuFragment((SubMenuFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Fails if this instance is attached again to a different activity.
		Preconditions.checkState(contextWrapper == null ||
						FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Returns at once when onAttach(Activity) already set the wrapper during super.onAttach.
		inject();
	}
}
