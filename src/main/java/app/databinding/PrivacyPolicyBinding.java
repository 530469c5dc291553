/*
 * Base type holding the view model that the subclass's bindings and click handling read, with
 * setViewModel left for the subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.ixbevex.flyio.viewmodels.PrivacyPolicyFragmentViewModel;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  public PrivacyPolicyFragmentViewModel viewModel;

  public PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyFragmentViewModel viewModel);
}
