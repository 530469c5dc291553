/*
 * Selects which child of the inherited ViewAnimator is visible from the view model's networkState.
 * The animator comes from the single mapped view and is stored by the base constructor.
 * executeBindings reads the LiveData's current LoadState, keeps that LiveData observed as local
 * field 0 and calls setDisplayedChild with the state's ordinal. Every setter and callback only
 * sets dirty bits and asks for a rebind, so several changes before the next pass are handled by
 * that one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.loadstate.LoadState;
import cz.ixbevex.flyio.viewmodels.BaseNetworkFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class OverviewBindingImpl extends OverviewBinding {

    public OverviewBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private OverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ViewAnimator) bindings[0]
        );
        // The base constructor already stored the animator, so its marker tag is cleared through
        // the inherited field.
        this.viewAnimator.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Requests the first pass with only the invalidation bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long errorNetworkStateFlag = 0;
        int networkStateViewModelNetworkStateEnumIndex = 0;
        synchronized(this) {
            errorNetworkStateFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Typed as the shared base view model because only networkState is read from it.
        BaseNetworkFragmentViewModel viewModel1 = this.viewModel;


        // The same 0x7 test guards both reading and applying, so the animator is touched only when
        // some bit is set; a pass with no bits changes nothing.
        if ((errorNetworkStateFlag & 0x7L) != 0) {
                LoadState viewModelNetworkStateValue = null;
                LiveData<LoadState> viewModelNetworkState = null;
                if (viewModel1 != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel1.networkState;
                }
                updateLiveDataRegistration(0, viewModelNetworkState);
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateValue = viewModelNetworkState.getValue();
                }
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
        // Any local field other than 0 is not registered by this binding and is ignored.
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> viewModelNetworkState = (LiveData<?>) object;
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
            // Plain assignment discards earlier bits. That is enough because 0x4 is inside the
            // only mask executeBindings checks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((OverviewFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OverviewFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass move the LiveData registration to the new model's
            // networkState, or drop it if the model is null.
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
