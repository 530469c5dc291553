/*
 * Binds a toolbar and a title text view to the view model. executeBindings writes
 * viewModel.descriptionText into the title whenever the model changes or everything is
 * invalidated. It installs a single IndexedClickListener as the toolbar's navigation handler only
 * on invalidation. A navigation tap calls back into onIndexClick, which looks up the current view
 * model at that moment and fires its navigationEvent, so replacing the model needs no new
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import app.explore.toggle.IndexedClickListener;
import app.extensions.AppExtensionsKt;
import app.text.model.DynamicText;
import cz.ixbevex.flyio.viewmodels.PrivacyPolicyFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding implements IndexedClickListener.IndexedClickCallback {

    public final LinearLayout linearLayout;

    public final Toolbar toolbar;

    public final MaterialTextView title;

    public final View.OnClickListener navigationClickListener;

    public PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Three tagged views map to slots 0 to 2: the root layout, the toolbar and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so descriptionText is read once per pass and is not
        // watched.
        super(bindingComponent, root, 0
        );

        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);

        this.title = (MaterialTextView) bindings[2];
        this.title.setTag(null);

        root.setTag(R.id.dataBinding, this);


        // The listener is created after the views are mapped and before invalidateAll, so the
        // first pass has a listener to install. Index 1 is passed back as idx, but onIndexClick
        // does not branch on it.
        this.navigationClickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long errorDescriptionTextViewModelDescriptionText = 0;

        synchronized(this) {
            errorDescriptionTextViewModelDescriptionText = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivacyPolicyFragmentViewModel viewModel1 = this.viewModel;
        DynamicText viewModelDescriptionText = null;



        // With a null view model the title is still updated, with a null DynamicText.
        if ((errorDescriptionTextViewModelDescriptionText & 0x3L) != 0) {
                    if (viewModel1 != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel1.descriptionText;
                    }

        }
        // Only the invalidation bit 0x2 reinstalls the listener. The listener never depends on the
        // view model, so setViewModel's 0x1 skips this step.
        if ((errorDescriptionTextViewModelDescriptionText & 0x2L) != 0) {

                this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        if ((errorDescriptionTextViewModelDescriptionText & 0x3L) != 0) {
            AppExtensionsKt.setTextFromProvider(this.title, viewModelDescriptionText);
        }
    }


    @Override
    public final void onIndexClick(int idx,View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        PrivacyPolicyFragmentViewModel viewModel = this.viewModel;


        // The view model is read at tap time; with none set, the tap is ignored.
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
            // 0x2 matches both tests in executeBindings, so the listener and the title are both
            // set.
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
            setViewModel((PrivacyPolicyFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrivacyPolicyFragmentViewModel viewModel) {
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
