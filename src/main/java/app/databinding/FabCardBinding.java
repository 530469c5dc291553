/*
 * Abstract binding that exposes a floating action button, a card and two frame layouts as final
 * fields and keeps a ComponentTag view model set through setViewModel;
 * FavoritesFragmentBindingImpl extends it, drives the fab and frame visibility from the view
 * model's LiveData and attaches their click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.map.component.ComponentTag;

public abstract class FabCardBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final FrameLayout leftFrame;
    public final CardView cardView;
    public final FrameLayout rightFrame;

    public ComponentTag viewModel;

    public FabCardBinding(Object obj, View view, int localFieldCount, FloatingActionButton floatingActionButton, FrameLayout frameLayout, CardView cardView, FrameLayout frameLayout2) {
        super(obj, view, localFieldCount);
        this.fab = floatingActionButton;
        this.leftFrame = frameLayout;
        this.cardView = cardView;
        this.rightFrame = frameLayout2;
    }

    public abstract void setViewModel(ComponentTag componentTag);

}
