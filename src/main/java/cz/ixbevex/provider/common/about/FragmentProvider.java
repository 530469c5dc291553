package cz.ixbevex.provider.common.about;

import androidx.fragment.app.Fragment;

import m.r.a.a;
import m.r.b.j_2;

public final class FragmentProvider extends j_2 implements a {
    public final Fragment fragment;
    
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke() {
        // Returns the same fragment on every call. It serves as the store owner.
        return this.fragment;
    }
}
