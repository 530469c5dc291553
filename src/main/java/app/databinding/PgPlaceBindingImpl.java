/*
 * Configures an ExtendedViewPager from the view model: executeBindings sets its adapter to
 * viewModel.placeEvent and its offscreen page limit to viewModel.placeFragmentId. Nothing is
 * observed, so the pager is reconfigured only when setViewModel or invalidateAll sets a dirty bit.
 * Later changes to those view model fields are not seen until one of those methods runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rd.PageIndicatorView;

import app.pager.ScreenPagerAdapter;
import cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel;
import cz.ixbevex.flyio.viewpager.ExtendedViewPager;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class PgPlaceBindingImpl extends PgPlaceBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The page indicator has an id but no binding tag, so this map lets mapBindings find it by
        // id and put it in slot 2.
        sViewsWithIds.put(R.id.pageIndicatorView, 2);
    }

    public final ConstraintLayout constraintLayout;

    public PgPlaceBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PgPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            ,  (PageIndicatorView) bindings[2]
            ,  (ExtendedViewPager) bindings[1]
            );

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // The pager, stored by the base constructor from slot 1, has its marker tag cleared like
        // the root layout's.
        this.viewPager.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long errorPlaceEventViewModelPlaceEvent = 0;

        synchronized(this) {
            errorPlaceEventViewModelPlaceEvent = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the view model is null: the pager gets a null adapter and a
        // limit of 0.
        int viewModelFragmentId = 0;
        PgPlaceFragmentViewModel viewModel1 = this.viewModel;
        ScreenPagerAdapter viewModelPlaceEventViewModel1 = null;



        // 0x3 is a new view model (0x1) or invalidation (0x2). Both fields are read together, so
        // the adapter and the limit always come from the same model.
        if ((errorPlaceEventViewModelPlaceEvent & 0x3L) != 0) {
                    if (viewModel1 != null) {
                        // read viewModel.placeFragmentId
                        viewModelFragmentId = viewModel1.placeFragmentId;
                        // read viewModel.placeEvent
                        viewModelPlaceEventViewModel1 = viewModel1.placeEvent;
                    }

        }
        if ((errorPlaceEventViewModelPlaceEvent & 0x3L) != 0) {
            this.viewPager.setAdapter(viewModelPlaceEventViewModel1);
            this.viewPager.setOffscreenPageLimit(viewModelFragmentId);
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
            // Invalidation sets only bit 0x2, which the 0x3 mask matches.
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
            setViewModel((PgPlaceFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PgPlaceFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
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
