/*
 * Returns the fragment it was built with on every invoke, naming the owner whose ViewModelStore
 * holds the privacy policy view model.
 */
package cz.ixbevex.flyio.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyFragmentOwnerProducer extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public PrivacyPolicyFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
