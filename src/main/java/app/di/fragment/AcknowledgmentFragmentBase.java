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

public abstract class AcknowledgmentFragmentBase extends Fragment implements b {
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so the unlocked first read in a() never sees a partly constructed manager.
	 */
	public volatile e_2 componentManager;
	public final Object componentLock = new Object();

	public AcknowledgmentFragmentBase() {
	}

	public AcknowledgmentFragmentBase(int layoutId) {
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
		// Null until the first onAttach runs inject().
		return this.componentContext;
	}

	@Override
	public f0.b getDefaultViewModelProviderFactory() {
		return e.a.b.a.a.b.a.H(this);
	}

	public final void inject() {
		if (componentContext == null) {
			// Must be super.getContext(), because this class's override still returns the null
			// field here.
			Context context = super.getContext();
			componentContext = new f(context, this);
			if (!injected) {
				injected = true;
				((AcknowledgmentFragmentInjector) a())
						.injectAcknowledgmentFragment((cz.ixbevex.flyio.fragments.AcknowledgmentFragment)this);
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
		// Passes on first attach; on later attaches the stored wrapper must lead back to this same
		// activity.
		e.a.b.a.a.b.a.r(contextWrapper == null || e_2.c(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// super.onAttach(Context) may itself call onAttach(Activity), so inject() runs twice and
		// ignores the repeat.
		inject();
	}

}
