/*
 * Base for the privacy policy fragment that hooks it into Dagger Hilt. Either attach callback
 * reaches inject(), which wraps the host context once, keeps it for getContext(), and passes this
 * fragment to the component from a() cast to PrivacyPolicyListener. a() builds a
 * FragmentComponentManager at most once using a volatile field and a lock. A precondition rejects
 * re-attaching the same instance to another activity.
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

public abstract class PrivacyPolicyFragmentBase extends Fragment implements GeneratedComponentManager {
	/**
	 * Null before attach, which is what getContext() then returns.
	 */
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so the unsynchronized first check in a() is safe to rely on across threads.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	public PrivacyPolicyFragmentBase() {
	}

	public PrivacyPolicyFragmentBase(int layoutId) {
		// Gives the layout resource to Fragment for its default view inflation.
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	public final Object a() {
		if (this.componentManager == null) {
			synchronized(this.componentLock) {
				// A thread that waited on the lock finds the manager already built and skips
				// creation.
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
			// Taken from Fragment because the override here returns the wrapper being made.
			Context context = super.getContext();
			componentContext = new FragmentContextWrapper(context, this);
			if (!injected) {
				// The cast below needs this object to be a PrivacyPolicyFragment at run time.
				injected = true;
				((PrivacyPolicyListener) a()).
						onPrivacyPolicyFragment((cz.ixbevex.flyio.fragments.PrivacyPolicyFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Wraps the parent inflater so views inflated here see this fragment's context.
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// False only when a wrapper exists whose activity is not the one attaching.
		boolean condition = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
		String message = "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.";
		Preconditions.checkState(condition, message);
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A no-op if onAttach(Activity) already set the wrapper during super.onAttach.
		inject();
	}

}
