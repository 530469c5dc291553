package cz.ixbevex.flyio.fragments;

import j.r.g0;
import j.r.h0;

import m.r.a.a;
import m.r.b.j_2;

public final class ViewModelStoreProvider extends j_2 implements a {
    public final a ownerProducer;

    @Override
    public Object invoke() {
        // The produced owner must implement h0 or the cast throws; the store is fetched again on
        // every call.
        g0 viewModelStore = ((h0) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
