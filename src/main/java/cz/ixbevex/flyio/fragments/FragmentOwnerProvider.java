package cz.ixbevex.flyio.fragments;

import androidx.fragment.app.Fragment;

import m.r.a.a;
import m.r.b.j_2;

/**
 * Each invoke() returns the same wrapped fragment; it serves as the owner producer for
 * ViewModelStoreProvider.
 */
public final class FragmentOwnerProvider extends j_2 implements a {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
