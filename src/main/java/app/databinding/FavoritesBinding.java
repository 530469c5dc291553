/*
 * Base type for a binding that holds its view model and the binding of an included child layout in
 * layoutPlaceholder. The subclass passes that child in through the constructor and implements
 * setViewModel, which hands the model on to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel;

public abstract class FavoritesBinding extends ViewDataBinding {
  public FavoritesFragmentViewModel viewModel;

  @NonNull
  public final FabCardBinding layoutPlaceholder;

  public FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FabCardBinding layoutPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlaceholder = layoutPlaceholder;
  }

  public abstract void setViewModel(@Nullable FavoritesFragmentViewModel viewModel);
}
