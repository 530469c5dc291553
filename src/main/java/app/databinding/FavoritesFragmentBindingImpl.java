/*
 * Binds a favorites screen to a ComponentTag used as a FavoritesFragmentViewModel. executeBindings
 * observes three Boolean LiveData fields, hasPlaces, isLoading and hasError, through local-field
 * slots 0 to 2; when one emits, onFieldChange sets its dirty bit and the rebind re-reads only the
 * values and views whose masks contain that bit. The view model's places adapter goes to the
 * recycler view, and two IndexedClickListener instances on the fab and the left frame send taps to
 * onIndexClick, which either resets the view model or switches it to an error state. Flags are
 * taken and cleared under the instance lock before each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

import app.adapter.PlaceMenuAdapter;
import app.explore.toggle.IndexedClickListener;
import app.map.component.ComponentTag;
import app.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dirty bits are 1 for hasPlaces, 2 for isLoading and 4 for hasError (local fields 0 to 2), 8 for
 * a replaced viewModel and 16 for the initial bind. Bits 32 to 1024 only record which branch executeBindings()
 * took.
 */
public class FavoritesFragmentBindingImpl extends FabCardBinding implements IndexedClickListener.IndexedClickCallback {
    public final ExtendedRecyclerView recyclerView;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    /**
     * Replaced by 16 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public FavoritesFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private FavoritesFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots registered in executeBindings.
        super(dataBindingComponent, view, 3, (FloatingActionButton) bindings[2], (FrameLayout) bindings[1], (CardView) bindings[3], (FrameLayout) bindings[0]);
        fab.setTag(null);
        leftFrame.setTag(null);
        cardView.setTag(null);
        rightFrame.setTag(null);
        recyclerView = (ExtendedRecyclerView) bindings[4];
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 1 (left frame) resets the view model and index 2 (fab) switches it to the error
        // state, as handled in onIndexClick.
        secondaryClickListener = new IndexedClickListener(this, 1);
        primaryClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int index, View view) {
        boolean fallback = false;
        if (index != 1) {
            if (index == 2) {
                ComponentTag componentTag = viewModel;
                // fallback is never changed, so this condition is only a null check on the view
                // model.
                if ((componentTag != null) ? true : fallback) {
                    FavoritesFragmentViewModel favoritesFragmentViewModel = (FavoritesFragmentViewModel) componentTag;
                    // Setting isLoading to false and hasError to true is what executeBindings maps
                    // to an invisible fab (4) and visible frames (0) once those values are read
                    // again.
                    AppExtensionsKt.asLiveEvent(favoritesFragmentViewModel.getEmptyState()).setValue(Boolean.TRUE);
                    AppExtensionsKt.asMutableLiveData(favoritesFragmentViewModel.isLoading).setValue(Boolean.FALSE);
                    AppExtensionsKt.asMutableLiveData(favoritesFragmentViewModel.hasError).setValue(Boolean.TRUE);
                    favoritesFragmentViewModel.getBackCallback().setEnabled(true);
                }
            }
        } else {
            ComponentTag componentTag2 = viewModel;
            if ((componentTag2 != null) ? true : fallback) {
                ((FavoritesFragmentViewModel) componentTag2).resetState();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        PlaceMenuAdapter adapter;
        int hasPlacesVisibility;
        int frameVisibility;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ComponentTag componentTag = viewModel;
        // 31 is bits 1 to 16; with none of them set every value falls back to 0 or null, but no
        // view is touched below because each update mask is a subset of 31.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 24) != 0) {
                // The adapter is read only on a new view model (8) or the initial bind (16); a
                // null view model gives a null adapter, which detaches the current one from the
                // recycler view.
                adapter = componentTag != null ? ((FavoritesFragmentViewModel) componentTag).placesAdapter : null;
            } else {
                adapter = null;
            }
            long hasPlacesFlags = dirtyFlags & 25;
            if (hasPlacesFlags != 0) {
                LiveData<Boolean> hasPlaces = componentTag != null ? ((FavoritesFragmentViewModel) componentTag).hasPlaces : null;
                // Registering slot 0 observes this LiveData so later emissions reach onFieldChange
                // with localFieldId 0; passing null, or a different LiveData after a new view
                // model, replaces the previous registration.
                updateLiveDataRegistration(0, hasPlaces);
                // safeUnbox turns a null LiveData or an unset value into false, so hasPlaces
                // defaults to a hidden fab.
                boolean hasPlacesValue = ViewDataBinding.safeUnbox(hasPlaces != null ? hasPlaces.getValue() : null);
                if (hasPlacesFlags != 0) {
                    if (hasPlacesValue) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; only the zero case is tested when the fab
                // is shown or hidden.
                hasPlacesVisibility = hasPlacesValue ? 0 : 8;
            } else {
                hasPlacesVisibility = 0;
            }
            long loadingFlags = dirtyFlags & 26;
            if (loadingFlags != 0) {
                LiveData<Boolean> isLoading = componentTag != null ? ((FavoritesFragmentViewModel) componentTag).isLoading : null;
                updateLiveDataRegistration(1, isLoading);
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0) {
                    if (loading) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 4 is View.INVISIBLE, so when not loading the view keeps its layout space.
                frameVisibility = loading ? 0 : 4;
            } else {
                frameVisibility = 0;
            }
            long errorFlags = dirtyFlags & 28;
            if (errorFlags != 0) {
                LiveData<Boolean> hasError = componentTag != null ? ((FavoritesFragmentViewModel) componentTag).hasError : null;
                updateLiveDataRegistration(2, hasError);
                boolean error = ViewDataBinding.safeUnbox(hasError != null ? hasError.getValue() : null);
                if (errorFlags != 0) {
                    if (error) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                visibility = error ? 0 : 8;
            } else {
                visibility = 0;
            }
            // Swap so that the loading state drives the fab and the error state the frames.
            int swap = visibility;
            // Worked example: loading true and error false end with visibility 0 for the fab and
            // frameVisibility 8 for the left frame and card.
            visibility = frameVisibility;
            frameVisibility = swap;
        } else {
            visibility = 0;
            adapter = null;
            hasPlacesVisibility = 0;
            frameVisibility = 0;
        }
        if ((dirtyFlags & 16) != 0) {
            // The fab gets index 2 and the left frame index 1; both are attached once, on the
            // initial bind.
            fab.setOnClickListener(primaryClickListener);
            leftFrame.setOnClickListener(secondaryClickListener);
            recyclerView.setHasFixedSize(true);
        }
        if ((26 & dirtyFlags) != 0) {
            // Mask 26 covers an isLoading change, a new view model and the initial bind.
            fab.setVisibility(visibility);
        }
        // When both this and the setVisibility above run, show() or hide() comes last, so
        // hasPlaces decides the fab's final state; on the initial bind with hasPlaces false the
        // fab is hidden even if loading set it to 0.
        if ((dirtyFlags & 25) != 0) {
            FloatingActionButton floatingActionButton = fab;
            Intrinsics.checkNotNullParameter(floatingActionButton, "$this$setVisibilityWithAnimation");
            if (hasPlacesVisibility == 0) {
                floatingActionButton.show();
            } else {
                floatingActionButton.hide();
            }
        }
        if ((28 & dirtyFlags) != 0) {
            leftFrame.setVisibility(frameVisibility);
            cardView.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 24) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each slot accepts only fieldId 0 and marks its own bit: slot 0 sets 1, slot 1 sets 2 and
        // slot 2 sets 4; a true result lets the base class schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
            } else {
                LiveData data = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
            }
            return true;
        } else {
            LiveData data = (LiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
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
        // This sets bit 16 alone. Every mask in executeBindings() includes 16, so the whole layout is rebound.
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((ComponentTag) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ComponentTag componentTag) {
        // Bit 8 is in every mask that reads the view model, so all three LiveData are
        // re-registered against the new view model and the adapter is set again.
        viewModel = componentTag;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
