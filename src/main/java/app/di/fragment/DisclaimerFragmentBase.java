package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import j.r.f0;
import k.a.a.c.c.e_2;
import k.a.a.c.c.f;
import k.a.b.b;

public abstract class DisclaimerFragmentBase extends Fragment implements b {
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile is required for the double-checked locking in a() to publish a complete manager.
	 */
	public volatile e_2 componentManager;
	public final Object componentLock = new Object();

	public DisclaimerFragmentBase() {
	}

	public DisclaimerFragmentBase(int layoutId) {
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	@Override
	public final Object a() {
		if (this.componentManager == null) {
			synchronized(this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new e_2(this);
				}
			}
		}

		return this.componentManager.a();
	}

	@Override
	public Context getContext() {
		// Returns null before the first attach, not the host context.
		return this.componentContext;
	}

	@Override
	public f0.b getDefaultViewModelProviderFactory() {
		return e.a.b.a.a.b.a.H(this);
	}

	public final void inject() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = new f(context, this);
			// Nothing here clears componentContext, so detaching and reattaching never injects
			// again.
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
		return LayoutInflater.from(new f(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// The check fails only when an earlier attach left a wrapper tied to a different activity.
		e.a.b.a.a.b.a.r(contextWrapper == null || e_2.c(contextWrapper) == activity,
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
