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

public abstract class PgPlaceFragmentBase extends Fragment implements b {
	public ContextWrapper componentContext;
	public boolean injected = false;
	/**
	 * Volatile is required for the double-checked locking in a() to publish a complete manager.
	 */
	public volatile e_2 componentManager;
	public final Object componentLock = new Object();

	public PgPlaceFragmentBase() {
	}

	public PgPlaceFragmentBase(int layoutId) {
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
		// Null before the first attach, not the host context.
		return this.componentContext;
	}

	@Override
	public f0.b getDefaultViewModelProviderFactory() {
		return e.a.b.a.a.b.a.H(this);
	}

	public final void inject() {
		if (this.componentContext == null) {
			// super.getContext() is used because the override returns the field that is still null
			// here.
			Context context = super.getContext();
			this.componentContext = new f(context, this);
			if (!this.injected) {
				// The subclass must be PgPlaceFragment, or the cast below throws
				// ClassCastException.
				this.injected = true;
				((PgPlaceFragmentInjector) this.a()).
						injectPgPlaceFragment((cz.ixbevex.flyio.fragments.PgPlaceFragment)this);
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
		// Fails only for a reattach to a different activity than the stored wrapper's.
		boolean state = (contextWrapper == null || e_2.c(contextWrapper) == activity);
		String message = "onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.";
		e.a.b.a.a.b.a.r(state, message);
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.inject();
	}
}
