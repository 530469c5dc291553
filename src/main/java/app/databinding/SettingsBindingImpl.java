/*
 * Wires the toolbar's navigation button to the view model's navigationEvent. The only view binding
 * is installing a single IndexedClickListener, which happens on invalidation. The view model
 * itself is never read during executeBindings, only when the button is tapped, through
 * onIndexClick. The preference fragment container is located by id and handed to the base
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import app.explore.toggle.IndexedClickListener;
import app.extensions.AppExtensionsKt;
import cz.ixbevex.flyio.viewmodels.SettingsFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class SettingsBindingImpl extends SettingsBinding implements IndexedClickListener.IndexedClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The fragment container has an id but no binding tag, so it is found by id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.preferenceFragmentContainerView, 2);
    }

    public final LinearLayout linearLayout;

    public final Toolbar toolbar;

    public final View.OnClickListener navigationClickListener;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,  (FragmentContainerView) bindings[2]
            );

        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);

        root.setTag(R.id.dataBinding, this);


        // Built once the toolbar is mapped and before invalidateAll, so the first pass can install
        // it.
        this.navigationClickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long errorToolbarClickListener = 0;

        synchronized(this) {
            errorToolbarClickListener = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only 0x2 is tested, so a pass raised by setViewModel's 0x1 just clears the flags; the
        // listener does not change with the model.
        if ((errorToolbarClickListener & 0x2L) != 0) {

                this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }


    @Override
    public final void onIndexClick(int idx,View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        SettingsFragmentViewModel viewModel = this.viewModel;


        // The model is fetched on each tap, so a later setViewModel takes effect at once; a tap
        // with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {

            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(viewModel.navigationEvent));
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((SettingsFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingsFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, although that pass has no
            // view work for it.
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
