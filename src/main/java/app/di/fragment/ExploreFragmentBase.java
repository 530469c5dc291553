/*
 * Base for the explore fragment that wires it into Dagger Hilt. Both attach callbacks lead to
 * inject(), which builds a context wrapper once, stores it for getContext(), and gives this
 * fragment to the component from a(). a() creates a single FragmentComponentManager under
 * componentLock and then asks it for the generated component. A re-attach to a different activity
 * fails a precondition check before inject() runs.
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

public abstract class ExploreFragmentBase extends Fragment implements GeneratedComponentManager {
	/**
	 * Stays null before attach; inject() uses null as its "not yet attached" signal.
	 */
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so the first, unsynchronized null check in a() is reliable across threads.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	public ExploreFragmentBase() {
	}

	public ExploreFragmentBase(int layoutId) {
		// Hands the layout resource to Fragment so it inflates that layout as the view.
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	public final Object a() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					// Only one thread can reach this line, and only while no manager exists.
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
		if (this.componentContext == null) {
			// Takes the context from Fragment itself, because the override here returns the
			// wrapper being created.
			Context context = super.getContext();
			this.componentContext = new FragmentContextWrapper(context, this);
			if (!this.injected) {
				// The flag is set before the cast below, which throws ClassCastException if this
				// is not an ExploreFragment.
				this.injected = true;
				((ExploreFragmentInjector) this.a()).
						injectExploreFragment((cz.ixbevex.flyio.fragments.ExploreFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// The wrapped inflater gives inflated views a context linked to this fragment.
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.componentContext;
		// True when nothing is stored yet or the stored wrapper's activity is the one now
		// attaching.
		boolean state = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
		String message = "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.";
		Preconditions.checkState(state, message);
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Harmless to repeat: inject() returns at once when the wrapper already exists.
		this.inject();
	}
}
