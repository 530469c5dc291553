package cz.ixbevex.provider.common.about;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;
    
    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }
    
    @Override
    public Object invoke() {
        // The store is looked up on every call. The provider must return a ViewModelStoreOwner, or
        // the cast throws.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
