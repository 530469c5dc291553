/*
 * Base type exposing the view model and the ExtendedRecyclerView taken from the mapped views,
 * which the subclass fills with the view model's adapter. setViewModel is left for the subclass to
 * store the model and request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import cz.ixbevex.flyio.viewmodels.SubMenuFragmentViewModel;

public abstract class SubMenuBinding extends ViewDataBinding {
  public SubMenuFragmentViewModel viewModel;

  @NonNull
  public final ExtendedRecyclerView recyclerView;

  public SubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SubMenuFragmentViewModel viewModel);
}
