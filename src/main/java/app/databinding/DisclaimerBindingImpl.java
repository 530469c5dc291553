/*
 * Binds the disclaimer screen's toolbar to its view model. The navigation click goes through
 * IndexedClickListener to onIndexClick, which fires the view model's navigation event. No fields
 * are observed, so mDirtyFlags holds only 0x1 from setViewModel and 0x2 for a full rebind.
 * executeBindings acts only on 0x2, which attaches the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore.toggle.IndexedClickListener;
import app.extensions.AppExtensionsKt;
import cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class DisclaimerBindingImpl extends DisclaimerFragmentBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * The only click callback, id 1, set as the toolbar's navigation listener.
     */
    public final View.OnClickListener mCallback1;
    public final LinearLayout mboundView0;
    public final Toolbar mboundView1;
    public long mDirtyFlags = -1L;

    public DisclaimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root layout and the toolbar, with no included layouts and no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the navigation listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, the only one executeBindings() acts on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((DisclaimerFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DisclaimerFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings ignores it. The view model is read
            // only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setNavigationOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onIndexClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DisclaimerFragmentViewModel viewModel = mViewModel;

        // sourceId is not checked because only one callback exists. The view model is read at
        // click time, so a later setViewModel takes effect without a rebind, and with no view
        // model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(viewModel.navigationEvent));
        }
    }
}
