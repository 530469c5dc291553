/*
 * Keeps a ViewAnimator showing the child whose index is the ordinal of the view model's current
 * LoadState. setViewModel, invalidateAll and onFieldChange only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads
 * viewModel.networkState, keeps it observed as local field 0 and switches the animator. Bit 0x1
 * marks a changed LiveData value, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.loadstate.LoadState;
import cz.ixbevex.flyio.viewmodels.BaseNetworkFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class ExploreDetailBindingImpl extends ExploreDetailBinding {

    public final ViewAnimator viewAnimator;

    public ExploreDetailBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ExploreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.viewAnimator = (ViewAnimator) bindings[0];
        this.viewAnimator.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with just 0x4, which the 0x7 mask in
        // executeBindings still matches, so the first pass binds the animator.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long errorNetworkStateFlag = 0;
        int networkStateViewModelNetworkStateEnumIndex = 0;
        // Flags are copied and cleared under the lock, so bits set from another thread during this
        // pass stay for the next pass rather than being lost.
        synchronized(this) {
            errorNetworkStateFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseNetworkFragmentViewModel viewModel1 = this.viewModel;


        if ((errorNetworkStateFlag & 0x7L) != 0) {
                LoadState viewModelNetworkStateValue = null;
                LiveData<LoadState> viewModelNetworkState = null;
                if (viewModel1 != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel1.networkState;
                }
                // Runs even with null, so a LiveData from an earlier view model stops being
                // observed; a non-null one is watched, and its updates come back through
                // onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelNetworkState);
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateValue = viewModelNetworkState.getValue();
                }
                // A null view model, LiveData or value leaves the index at 0, which shows the
                // first child; a state with ordinal 2 selects the third child.
                if (viewModelNetworkStateValue != null) {
                    networkStateViewModelNetworkStateEnumIndex = viewModelNetworkStateValue.ordinal();
                }
        }


        if ((errorNetworkStateFlag & 0x7L) != 0) {
            this.viewAnimator.setDisplayedChild(networkStateViewModelNetworkStateEnumIndex);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> viewModelNetworkState = (LiveData<?>) object;
        // Returning true after setting 0x1 lets the base class schedule the rebind that picks up
        // the new value.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((ExploreDetailFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ExploreDetailFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
