package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import j.r.f0;
import k.a.a.c.c.e_2;
import k.a.a.c.c.f;
import k.a.b.b;

public abstract class PreferenceBaseFragment extends j.v.f implements b {
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile so the unlocked first read in a() never sees a partly constructed manager.
	 */
	public volatile e_2 componentManager;
	public final Object componentLock = new Object();

	public PreferenceBaseFragment() {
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
		// Null until the first onAttach runs inject().
		return this.componentContext;
	}

	@Override
	public f0.b getDefaultViewModelProviderFactory() {
		return e.a.b.a.a.b.a.H(this);
	}

	public final void inject() {
		if (this.componentContext == null) {
			// Must be super.getContext(); this class's override still returns the null field here.
			Context context = super.getContext();
			this.componentContext = new f(context, this);
			if (!this.injected) {
				// This instance must be a SettingsPrefsFragment; other subclasses fail the cast.
				this.injected = true;
				((SettingsPrefsListener) this.a()).
						onSettingsPrefsFragment((SettingsPrefsFragment)this);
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
		// Despite its name, true here means the check passes: no stored wrapper, or the same
		// activity.
		boolean errorCondition = (contextWrapper == null || e_2.c(contextWrapper) == activity);
		String message = "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.";
		e.a.b.a.a.b.a.r(errorCondition, message);
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.inject();
	}
}
