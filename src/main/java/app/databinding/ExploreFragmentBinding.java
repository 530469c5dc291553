/*
 * Base for the explore screen's binding. The constructor sets, once, final fields for the included
 * bottom-sheet binding, the content animator, the list, the two floating buttons, the map and the
 * toggle group. The class also holds the view model that the subclass reads during binding and
 * click handling.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel;
import cz.ixbevex.provider.map.views.MapView;

public abstract class ExploreFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Set by setViewModel and read by executeBindings and the click handlers; it can be null.
     */
    public ExploreFragmentViewModel mViewModel;
    /**
     * Binding of the included bottom-sheet layout. The subclass forwards invalidation, the
     * lifecycle owner and the view model to it.
     */
    public final ItemCheckboxBinding bottomSheetBinding;
    public final ViewAnimator contentAnimator;
    public final ExtendedRecyclerView exploreList;
    public final FloatingActionButton mapTypeButton;
    public final FloatingActionButton lockButton;
    public final MapView mapView;
    public final MaterialButtonToggleGroup mapToggleGroup;

    static {
        DEFAULT_ID = 0;
    }

    public ExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ItemCheckboxBinding bottomSheetBinding
            , ViewAnimator contentAnimator
            , Button listToggleButton
            , Button mapToggleButton
            , ExtendedRecyclerView exploreList
            , FloatingActionButton mapTypeButton
            , FloatingActionButton lockButton
            , MapView mapView
            , MaterialButtonToggleGroup mapToggleGroup
    ) {
        // _localFieldCount sizes the table of observed fields; ExploreBindingImpl passes 9.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetBinding = bottomSheetBinding;
        this.contentAnimator = contentAnimator;
        this.exploreList = exploreList;
        this.mapTypeButton = mapTypeButton;
        this.lockButton = lockButton;
        this.mapView = mapView;
        this.mapToggleGroup = mapToggleGroup;
    }

    public abstract void setViewModel(ExploreFragmentViewModel viewModel);
}
