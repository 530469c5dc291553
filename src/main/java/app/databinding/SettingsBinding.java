/*
 * Base type for a binding that holds its view model and leaves setViewModel to the subclass; the
 * fragment container view is passed to its constructor alongside the usual binding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import cz.ixbevex.flyio.viewmodels.SettingsFragmentViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  public SettingsFragmentViewModel viewModel;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView preferenceFragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);
}
