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

public abstract class ExploreFragmentBase extends Fragment implements b {
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so the unlocked first read in a() never sees a partly constructed manager.
	 */
	public volatile e_2 componentManager;
	public final Object componentLock = new Object();

	public ExploreFragmentBase() {
	}

	public ExploreFragmentBase(int layoutId) {
		super(layoutId);
	}

	// Lazily creates the component manager and returns its generated component.
	@Override
	public final Object a() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new e_2(this);
				}
			}
		}

		return this.componentManager.a();
	}

	@Override
	public Context getContext() {
		return this.componentContext;
	}

	@Override
	public f0.b getDefaultViewModelProviderFactory() {
		return e.a.b.a.a.b.a.H(this);
	}

	public final void inject() {
		if (this.componentContext == null) {
			Context context = super.getContext();
			// Set before the injector call, so componentContext is already non-null while
			// injection runs.
			this.componentContext = new f(context, this);
			if (!this.injected) {
				// If the injector call throws, a later inject() does not retry it, since
				// componentContext is already set.
				this.injected = true;
				((ExploreFragmentInjector) this.a()).
						injectExploreFragment((cz.ixbevex.flyio.fragments.ExploreFragment)this);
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
		ContextWrapper contextWrapper = this.componentContext;
		// true means acceptable: no stored wrapper yet, or it maps to this same activity.
		boolean state = (contextWrapper == null || e_2.c(contextWrapper) == activity);
		String message = "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.";
		e.a.b.a.a.b.a.r(state, message);
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Repeat calls, including one reached through onAttach(Activity), return early.
		this.inject();
	}
}
