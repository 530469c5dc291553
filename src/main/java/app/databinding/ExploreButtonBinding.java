/*
 * Abstract binding that exposes four views of an explore button layout, an action button, two text
 * views and an icon, as final fields, plus a ComponentMarker view model that subclasses set
 * through setViewModel; ExploreButtonBindingImpl fills these views from that view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.map.component.ComponentMarker;

public abstract class ExploreButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView primaryText;
    public final ImageView iconView;
    public final TextView secondaryText;

    public ComponentMarker viewModel;

    public ExploreButtonBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.actionButton = materialButton;
        this.primaryText = textView;
        this.iconView = imageView;
        this.secondaryText = textView2;
    }

    public abstract void setViewModel(ComponentMarker componentMarker);

}
