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

public abstract class ExploreDetailFragmentBase extends Fragment implements b {
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so the unlocked first read in a() never sees a partly constructed manager.
	 */
	public volatile e_2 componentManager;
	public final Object componentLock = new Object();

	public ExploreDetailFragmentBase() {
	}

	public ExploreDetailFragmentBase(int layoutId) {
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
		return this.componentContext;
	}

	@Override
	public f0.b getDefaultViewModelProviderFactory() {
		return e.a.b.a.a.b.a.H(this);
	}

	public final void inject() {
		// Both onAttach overloads end here; the null check makes every call after the first a
		// no-op.
		if (componentContext == null) {
			// The overridden getContext() would return the still-null field.
			Context context = super.getContext();
			componentContext = new f(context, this);
			if (!injected) {
				injected = true;
				((ExploreDetailFragmentInjector) a())
						.injectExploreDetailFragment((cz.ixbevex.flyio.fragments.ExploreDetailFragment)this);
			}
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Each call builds a fresh inflater from the parent one.
		return LayoutInflater.from(new f(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Passes when nothing is stored yet or e_2.c of the stored wrapper is this activity.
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
