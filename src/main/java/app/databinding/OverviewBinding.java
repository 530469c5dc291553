/*
 * Base type holding a view model and a ViewAnimator that the subclass takes from the mapped views.
 * setViewModel is left abstract, so the subclass can store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel;

public abstract class OverviewBinding extends ViewDataBinding {
  public OverviewFragmentViewModel viewModel;

  @NonNull
  public final ViewAnimator viewAnimator;

  public OverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAnimator viewAnimator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAnimator = viewAnimator;
  }

  public abstract void setViewModel(@Nullable OverviewFragmentViewModel viewModel);
}
