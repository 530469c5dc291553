/*
 * Binds the acknowledgment screen to its view model. The toolbar's navigation click and a tap on
 * the illustrations credit go through IndexedClickListener to onIndexClick. The providers list
 * gets the view model's adapter, and a ViewAnimator shows the child whose index is the load
 * state's ordinal. Changes are kept as bits in mDirtyFlags: 0x1 when the observed load-state
 * LiveData changes, 0x2 when setViewModel runs, and 0x4 for a full rebind. Setters and observers
 * only set bits and request a rebind; executeBindings later reads and clears the bits and updates
 * only the views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import app.adapter.AcknowledgmentAdapter;
import app.explore.toggle.IndexedClickListener;
import app.extensions.AppExtensionsKt;
import app.loadstate.LoadState;
import cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

@SuppressWarnings("unchecked")
public class AcknowledgmentBindingImpl extends AcknowledgmentFragmentBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Maps the ids of views that carry no binding expressions to their slots in the bindings
     * array, so mapBindings collects them too. Slots 5 to 8 are filled this way; slots 0 to 4 are
     * found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illustrationsAcknowledgmentTitle, 5);
        sViewsWithIds.put(R.id.providersAcknowledgmentTitle, 6);
        sViewsWithIds.put(R.id.providersAcknowledgment, 7);
        sViewsWithIds.put(R.id.providersAcknowledgmentOthers, 8);
    }

    /**
     * Both forward to onIndexClick with their own id: mCallback2 (id 2) goes on the illustrations
     * view and mCallback1 (id 1) on the toolbar's navigation icon.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final LinearLayout mboundView0;
    public final Toolbar mboundView1;
    public final ViewAnimator mboundView2;
    /**
     * Overwritten by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1L;

    public AcknowledgmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the root's nine view slots, then hands them to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AcknowledgmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the load-state LiveData, registered at index 0 in
        // executeBindings. The slot order here must match the parent constructor's parameter
        // order, or the casts assign the wrong views.
        super(bindingComponent, root, 1
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[5]
                , (ExtendedRecyclerView) bindings[4]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
        );
        // Each bound view's tag is cleared once mapBindings has found it, so the layout tag is not
        // left behind on the view.
        this.illustrationsAcknowledgment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ViewAnimator) bindings[2];
        this.mboundView2.setTag(null);
        this.providersAcknowledgmentList.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback1 = new IndexedClickListener(this, 1);
        // The first pass then attaches the listeners, sets the adapter and picks the displayed
        // child.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some change has been recorded but not yet applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4, which executeBindings() treats as covering listeners and every
            // value.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0, the load-state LiveData, is ever registered, so any other index returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((LiveData<LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(LiveData<LoadState> ViewModelLoadState, int fieldId) {
        // fieldId 0 stands for a change of the whole value. Only that sets bit 0x1 and returns
        // true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((AcknowledgmentFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AcknowledgmentFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the adapter and the load state from the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<LoadState> viewModelLoadState = null;
        // Stays 0 when there is no view model or no load-state value, so the animator then shows
        // its first child.
        int javaLangObjectNull = 0;
        AcknowledgmentFragmentViewModel viewModel = mViewModel;
        AcknowledgmentAdapter providersAdapterProvidersAdapter = null;
        LoadState viewModelLoadStateJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The adapter is read only on a view-model change or a full rebind. A load-state
                // change alone (0x1) leaves it null, and the 0x6 check below then skips
                // setAdapter, so the current adapter stays.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.providersAdapter
                    providersAdapterProvidersAdapter = viewModel.getAdapter();
                }

                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.networkState;
                }
            // Index 0 must match case 0 in onFieldChange(), which routes load-state changes to bit 0x1.
            updateLiveDataRegistration(0, viewModelLoadState);

                if (viewModelLoadState != null) {
                    // read viewModel.loadState.getValue()
                    viewModelLoadStateJavaLangObjectNull = viewModelLoadState.getValue();
                }

                // Example: a load state with ordinal 2 makes the animator below show its child at
                // index 2.
                if (viewModelLoadStateJavaLangObjectNull != null) {
                    // read viewModel.loadState.getValue().ordinal()
                    javaLangObjectNull = viewModelLoadStateJavaLangObjectNull.ordinal();
                }
        }
        // Listeners and fixed size do not depend on any value, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.illustrationsAcknowledgment.setOnClickListener(mCallback2);
            this.mboundView1.setNavigationOnClickListener(mCallback1);
            this.providersAcknowledgmentList.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits, using the ordinal read above or 0.
            this.mboundView2.setDisplayedChild(javaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.providersAcknowledgmentList.setAdapter(providersAdapterProvidersAdapter);
        }
    }

    @Override
    public final void onIndexClick(int sourceId , View callbackArg_0) {
        // sourceId 1 comes from the toolbar's navigation icon and 2 from the illustrations view.
        // Each does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                AcknowledgmentFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                        // Fires the view model's navigation event; the binding does not navigate
                        // itself.
                        AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(viewModel.navigationEvent));
                }
                break;
            }
            case 2: {
                AcknowledgmentFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                            // Sets a fixed address string on the view model's URL events.
                            AppExtensionsKt.asLiveEvent(viewModel.getUrlEvents()).setValue("https://www.freepik.com");
                }
                break;
            }
        }
    }
}
