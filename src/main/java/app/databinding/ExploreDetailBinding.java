package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

/**
 * Binding for the explore detail layout. It holds the view model that the subclass pushes into the
 * views.
 */
public abstract class ExploreDetailBinding extends ViewDataBinding {
  public ExploreDetailFragmentViewModel viewModel;

  public ExploreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ExploreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_fragment_explore_detail, root, attachToRoot);
  }

  public abstract void setViewModel(@Nullable ExploreDetailFragmentViewModel viewModel);
}
