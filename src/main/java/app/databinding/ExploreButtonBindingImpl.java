/*
 * Binds an explore button layout to a ComponentMarker, which it casts to a
 * FavoritesFragmentViewModel. setViewModel and invalidateAll set a dirty bit and request a rebind,
 * and executeBindings later copies the view model's three texts and placeholder icon into the
 * views. The single IndexedClickListener is attached on the initial bind and routes taps to
 * onIndexClick, which posts a navigation to the explore fragment on navigationEvent. mDirtyFlags
 * is shared by the setters and executeBindings and is guarded by the instance lock everywhere
 * except the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.button.MaterialButton;

import cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

import app.explore.toggle.IndexedClickListener;
import app.map.component.ComponentMarker;
import app.extensions.AppExtensionsKt;
import app.text.model.DynamicText;

/**
 * Dirty bits are 1 for a replaced viewModel and 2 for the initial bind. Nothing is observed, so
 * onFieldChange() always returns false.
 */
public class ExploreButtonBindingImpl extends ExploreButtonBinding implements IndexedClickListener.IndexedClickCallback {
    public final View.OnClickListener clickCallback;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public ExploreButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a five-slot array with the layout's views; the private constructor
        // reads slots 0 to 4 from it.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ExploreButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // The -1 is replaced by invalidateAll() at the end of the constructor, which leaves only
        // bit 2 set.
        mDirtyFlags = -1;
        actionButton.setTag(null);
        primaryText.setTag(null);
        iconView.setTag(null);
        secondaryText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 1 is passed back to onIndexClick; as this is the only listener, that method
        // ignores the index.
        clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int index, View view) {
        ComponentMarker componentMarker = viewModel;
        // With no view model a tap does nothing.
        if ((componentMarker != null ? 1 : 0) != 0) {
            AppExtensionsKt.asLiveEvent(((FavoritesFragmentViewModel) componentMarker).navigationEvent).setValue(new ActionOnlyNavDirections(R.id.actionToExploreFragment));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        DynamicText openText;
        DynamicText emptyText;
        int placeholderIcon;
        DynamicText explorerText;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComponentMarker componentMarker = viewModel;
        // Mask 3 covers both a new view model (1) and the initial bind (2); for example flags 1
        // refresh the texts and icon, while flags 2 also attach the click listener below.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0) {
            if (componentMarker != null) {
                FavoritesFragmentViewModel favoritesFragmentViewModel = (FavoritesFragmentViewModel) componentMarker;
                openText = favoritesFragmentViewModel.openText;
                explorerText = favoritesFragmentViewModel.explorerText;
                emptyText = favoritesFragmentViewModel.emptyText;
                placeholderIcon = favoritesFragmentViewModel.placeholderIcon;
            } else {
                // A null view model clears all three texts to null and passes icon resource 0.
                placeholderIcon = 0;
                emptyText = null;
                explorerText = null;
                openText = null;
            }
        } else {
            emptyText = null;
            explorerText = null;
            openText = null;
            placeholderIcon = 0;
        }
        // Only the initial bind attaches the listener; replacing the view model keeps the same
        // listener, which reads the current viewModel field on each tap.
        if ((dirtyFlags & 2) != 0) {
            actionButton.setOnClickListener(clickCallback);
        }
        if (viewModelFlags != 0) {
            AppExtensionsKt.setTextFromProvider(actionButton, openText);
            AppExtensionsKt.setTextFromProvider(primaryText, explorerText);
            iconView.setImageResource(placeholderIcon);
            AppExtensionsKt.setTextFromProvider(secondaryText, emptyText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so this is true from setViewModel until the next
        // executeBindings clears the flags.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((ComponentMarker) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ComponentMarker componentMarker) {
        viewModel = componentMarker;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
