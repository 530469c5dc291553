package cz.ixbevex.provider.common.about;

import j.r.g0;
import j.r.h0;

import m.r.a.a;
import m.r.b.j_2;

public final class ViewModelStoreProvider extends j_2 implements a {
    public final a provider;
    
    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }
    
    @Override
    public Object invoke() {
        // The store is looked up on every call. The provider must return an h0, or the cast
        // throws.
        final g0 viewModelStore = ((h0) this.provider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
