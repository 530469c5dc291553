/*
 * Abstract binding for the main activity layout that keeps the bottom navigation view and root
 * constraint layout as final fields and a MainActivityViewModel set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.ixbevex.flyio.viewmodels.MainActivityViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * MainActivityBindingImpl writes this field in setViewModel and reads it in executeBindings
     * and when handling clicks.
     */
    public MainActivityViewModel viewModel;
    public final BottomNavigationView bottomNavigationView;
    public final ConstraintLayout rootLayout;

    public MainActivityBinding(Object obj, View view, int localFieldCount, BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        rootLayout = constraintLayout;
    }

    public abstract void setViewModel(MainActivityViewModel mainActivityViewModel);
}
