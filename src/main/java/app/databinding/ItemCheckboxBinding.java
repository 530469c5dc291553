/*
 * Abstract binding for a checkbox list item that keeps its root constraint layout, checkbox, icon,
 * title and subtitle texts and a divider view as final fields, plus a PlaceComponents view model
 * that a subclass sets through setViewModel. The constructor hands the object, root view and local
 * field count to ViewDataBinding before assigning the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.map.component.PlaceComponents;

public abstract class ItemCheckboxBinding extends ViewDataBinding {

    public final MaterialCheckBox checkBox;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public final View divider;

    public PlaceComponents viewModel;

    public ItemCheckboxBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox, ImageView imageView, MaterialTextView materialTextView, View view2, MaterialTextView materialTextView2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.checkBox = materialCheckBox;
        this.iconView = imageView;
        this.titleText = materialTextView;
        // The divider is the fifth view argument, between the title and the subtitle.
        this.divider = view2;
        this.subtitleText = materialTextView2;
    }

    public abstract void setViewModel(PlaceComponents placeComponents);
}
