/*
 * Base for the disclaimer screen's binding. It holds the view model that subclasses read and
 * declares setViewModel, which a subclass implements to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel;

public abstract class DisclaimerFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Set by setViewModel and read when a click arrives; it can be null.
     */
    public DisclaimerFragmentViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DisclaimerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(DisclaimerFragmentViewModel viewModel);
}
