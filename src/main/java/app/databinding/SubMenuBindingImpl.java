/*
 * Puts the view model's menuAdapter onto an ExtendedRecyclerView. executeBindings sets the adapter
 * when the model changes or on invalidation, and marks the list as fixed-size only on
 * invalidation. Nothing is observed, so replacing menuAdapter inside an existing view model is not
 * picked up until setViewModel or invalidateAll runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import app.adapter.SubMenuAdapter;
import cz.ixbevex.flyio.viewmodels.SubMenuFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class SubMenuBindingImpl extends SubMenuBinding {

    public final FrameLayout frameLayout;

    public SubMenuBindingImpl(DataBindingComponent bindingComponent, View root) {

        // There are two tagged views: the root FrameLayout in slot 0 and the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SubMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,  (ExtendedRecyclerView) bindings[1]
            );

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        this.recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long errorRecyclerViewViewModelMenuAdapter = 0;

        synchronized(this) {
            errorRecyclerViewViewModelMenuAdapter = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubMenuFragmentViewModel viewModel1 = this.viewModel;
        SubMenuAdapter viewModelMenuAdapter = null;



        // 0x3 matches a new view model or invalidation. With a null model the adapter is set to
        // null, which detaches any earlier one.
        if ((errorRecyclerViewViewModelMenuAdapter & 0x3L) != 0) {
                    if (viewModel1 != null) {
                        // read viewModel.menuAdapter
                        viewModelMenuAdapter = viewModel1.menuAdapter;
                    }

        }
        if ((errorRecyclerViewViewModelMenuAdapter & 0x3L) != 0) {
            this.recyclerView.setAdapter(viewModelMenuAdapter);
        }
        // Fixed size depends on nothing in the view model, so it is applied only under the
        // invalidation bit 0x2: once after construction and again after each invalidateAll.
        if ((errorRecyclerViewViewModelMenuAdapter & 0x2L) != 0) {
            this.recyclerView.setHasFixedSize(true);
        }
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
            // Setting 0x2 covers both tests in executeBindings, so the adapter and fixed size are
            // both applied.
            dirtyFlags = 0x2L;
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
            setViewModel((SubMenuFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SubMenuFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reapply only the adapter.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
