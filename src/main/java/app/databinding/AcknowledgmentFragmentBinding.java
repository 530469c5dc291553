/*
 * Abstract binding for an acknowledgment screen that exposes a recycler view and a text view as
 * final fields and leaves setViewModel to a subclass. The constructor passes the object, root view
 * and local field count to ViewDataBinding and then assigns the two fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel;

public abstract class AcknowledgmentFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ExtendedRecyclerView providersAcknowledgmentList;
    public final MaterialTextView illustrationsAcknowledgment;

    /**
     * No code in this class assigns mViewModel, so it stays null until other code writes it.
     */
    public AcknowledgmentFragmentViewModel mViewModel;

    /**
     * Of the text views passed in, only the first becomes illustrationsAcknowledgment. The recycler
     * view must be the third argument.
     */
    public AcknowledgmentFragmentBinding(Object obj, View view, int localFieldCount, MaterialTextView materialTextView, MaterialTextView textView3, ExtendedRecyclerView extendedRecyclerView, MaterialTextView materialTextView2, MaterialTextView textView6, MaterialTextView textView8) {
        super(obj, view, localFieldCount);
        this.illustrationsAcknowledgment = materialTextView;
        this.providersAcknowledgmentList = extendedRecyclerView;
    }

    public abstract void setViewModel(AcknowledgmentFragmentViewModel acknowledgmentFragmentViewModel);

}
