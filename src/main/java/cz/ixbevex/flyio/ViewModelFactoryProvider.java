/*
 * Zero-argument function that MainActivity hands to ViewModelLazy as its factory source; each
 * invoke asks the stored activity for its default view model factory.
 */
package cz.ixbevex.flyio;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory of the activity
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider( ComponentActivity componentActivity) {
        // Lambda takes the arity, 0 here.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
