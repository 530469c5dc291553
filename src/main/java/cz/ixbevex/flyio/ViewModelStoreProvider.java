/*
 * Zero-argument function that MainActivity passes to ViewModelLazy as its store source; invoke
 * returns the stored activity's ViewModelStore, which holds the view model once created.
 */
package cz.ixbevex.flyio;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the activity
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider( ComponentActivity componentActivity) {
        // Lambda takes the arity, 0 here.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
