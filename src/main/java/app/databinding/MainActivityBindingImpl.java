/*
 * Binds the main activity layout to a MainActivityViewModel: the nav host container is visible
 * only while the view model's updateFinishedState LiveData holds true, and the action button's
 * single IndexedClickListener fires the view model's messageEvent. executeBindings registers
 * updateFinishedState in local-field slot 0, so each emission reaches onFieldChange, sets dirty
 * bit 1 and leads to a rebind; setViewModel and invalidateAll set bits 2 and 4 instead. The flags
 * are swapped out under the instance lock at the start of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import cz.ixbevex.flyio.viewmodels.MainActivityViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

import app.explore.toggle.IndexedClickListener;
import app.extensions.AppExtensionsKt;

/**
 * Dirty bits are 1 for an updateFinishedState change, 2 for a replaced viewModel and 4 for the
 * initial bind. Bits 8 and 16 only record which branch executeBindings() took.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Maps view ids to binding slots so mapBindings places the nav host fragment in slot 3 and the
     * bottom navigation view in slot 4; slots 0 to 2 are filled without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialButton actionButton;
    public final View.OnClickListener clickCallback;
    public long mDirtyFlags;
    public final FrameLayout navHostContainer;

    static {
        sViewsWithIds.put(R.id.navHostFragment, 3);
        sViewsWithIds.put(R.id.bottomNavigationView, 4);
    }

    public MainActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: root, nav host container, action button, nav host fragment and bottom
        // navigation view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1 is the single LiveData slot used for updateFinishedState.
        super(dataBindingComponent, view, 1, (BottomNavigationView) bindings[4], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[3]);
        // Replaced by 4 when invalidateAll() runs at the end of the constructor.
        mDirtyFlags = -1;
        rootLayout.setTag(null);
        navHostContainer = (FrameLayout) bindings[1];
        navHostContainer.setTag(null);
        actionButton = (MaterialButton) bindings[2];
        actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int index, View view) {
        MainActivityViewModel mainActivityViewModel = viewModel;
        // Without a view model a tap is ignored.
        if ((mainActivityViewModel != null ? 1 : 0) != 0) {
            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(mainActivityViewModel.messageEvent));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel mainActivityViewModel = viewModel;
        int visibility = 0;
        // 7 covers the field change (1), a new view model (2) and the initial bind (4), so
        // updateFinishedState is re-read and re-registered on each of them.
        long viewModelFlags = dirtyFlags & 7;
        if (viewModelFlags != 0) {
            LiveData<Boolean> updateFinishedState = mainActivityViewModel != null ? mainActivityViewModel.updateFinishedState : null;
            updateLiveDataRegistration(0, updateFinishedState);
            // A null view model, a null LiveData or an unset value unboxes to false, which hides
            // the container.
            boolean updateFinished = ViewDataBinding.safeUnbox(updateFinishedState != null ? updateFinishedState.getValue() : null);
            if (viewModelFlags != 0) {
                if (updateFinished) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: true leaves visibility 0 (View.VISIBLE); false sets 8 (View.GONE).
            if (!updateFinished) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            navHostContainer.setVisibility(visibility);
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener is attached only on the initial bind; it reads viewModel on each tap,
            // so a later setViewModel needs no reattachment.
            actionButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0 with fieldId 0 is handled, marking bit 1; other ids return false and cause
        // no rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits with 4 alone. Every mask in executeBindings() includes 4, so all views
            // are still refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((MainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainActivityViewModel mainActivityViewModel) {
        viewModel = mainActivityViewModel;
        synchronized (this) {
            // Bit 2 is in mask 7, so the new view model's updateFinishedState replaces the old
            // registration on the next pass.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
