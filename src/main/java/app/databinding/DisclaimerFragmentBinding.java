package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

/**
 * Base type for the disclaimer screen; the subclass keeps the view model in mViewModel through
 * setViewModel.
 */
public abstract class DisclaimerFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public DisclaimerFragmentViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DisclaimerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DisclaimerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_fragment_disclaimer, root, attachToRoot);
    }

    public abstract void setViewModel(DisclaimerFragmentViewModel viewModel);
}
