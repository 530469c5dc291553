/*
 * Base type for this binding: it holds the view model that the subclass reads and declares
 * setViewModel, which the subclass implements to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel;

public abstract class ExploreDetailBinding extends ViewDataBinding {
  public ExploreDetailFragmentViewModel viewModel;

  public ExploreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ExploreDetailFragmentViewModel viewModel);
}
