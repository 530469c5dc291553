/*
 * Binds a layout with two included child bindings, a ViewAnimator that shows the child whose index
 * is the LoadState ordinal, and a FrameLayout container. executeBindings snapshots dirtyFlags,
 * re-reads and observes viewModel.networkState, gives the same view model to both child bindings,
 * switches the animator and then runs the children's own pending bindings. Invalidation, the
 * lifecycle owner and pending-state checks are passed down to both children, so they stay in step
 * with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.loadstate.LoadState;
import cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class FavoritesBindingImpl extends FavoritesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Entry 0 is the root at slot 0: layout_placeholder is included into it, and its binding
        // lands in slot 3. Entry 1 is the container at slot 1, whose layout_fab_menu binding lands
        // in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_placeholder"}, new int[]{3}, new int[]{R.layout.layout_placeholder});
        sIncludes.setIncludes(1, new String[]{"layout_fab_menu"}, new int[]{2}, new int[]{R.layout.layout_fab_menu});
    }

    public final ViewAnimator viewAnimator;
    public final ExploreButtonBinding placeholderBinding;
    public final FrameLayout container;

    public FavoritesBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 for the observed networkState LiveData and 1, handled in
        // onFieldChange, for the child binding in slot 2, which becomes layoutPlaceholder.
        super(bindingComponent, root, 2
            , (FabCardBinding) bindings[2]
            );
        // Registering each child as contained routes the child's rebind requests to this binding.
        setContainedBinding(this.layoutPlaceholder);
        this.viewAnimator = (ViewAnimator) bindings[0];
        this.viewAnimator.setTag(null);
        this.placeholderBinding = (ExploreButtonBinding) bindings[3];
        setContainedBinding(this.placeholderBinding);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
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
        FavoritesFragmentViewModel viewModel1 = this.viewModel;


        // 0xd is 0x1|0x4|0x8, meaning a new LiveData value, a new view model or a full
        // invalidation; the placeholder bit 0x2 is not part of it.
        if ((errorNetworkStateFlag & 0xdL) != 0) {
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

        // 0xc covers only a new view model or invalidation, so a LiveData change alone does not
        // push the model into the children again.
        if ((errorNetworkStateFlag & 0xcL) != 0) {
            this.layoutPlaceholder.setViewModel(viewModel1);
            this.placeholderBinding.setViewModel(viewModel1);
        }
        if ((errorNetworkStateFlag & 0xdL) != 0) {
            this.viewAnimator.setDisplayedChild(networkStateViewModelNetworkStateEnumIndex);
        }
        // The children are run on every pass, after their view model was set above, so a pass
        // raised only by bit 0x2 still refreshes them.
        executeBindingsOn(layoutPlaceholder);
        executeBindingsOn(placeholderBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Local field 1 is the child binding from slot 2. Field id 0 from it sets 0x2, which
            // neither mask in executeBindings tests, so the pass it triggers only runs the
            // children.
            FabCardBinding changedLayoutPlaceholder = (FabCardBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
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
        }
        // Pending work in either child also counts, because executeBindings runs their bindings as
        // part of this binding's pass.
        if (layoutPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches both masks in executeBindings, and the children are invalidated too, so
            // their own pass redoes everything.
            dirtyFlags = 0x8L;
        }
        layoutPlaceholder.invalidateAll();
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        layoutPlaceholder.setLifecycleOwner(lifecycleOwner);
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((FavoritesFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FavoritesFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): layoutPlaceholder
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
