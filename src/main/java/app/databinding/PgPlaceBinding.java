/*
 * Base type exposing the view model and the ExtendedViewPager that the subclass maps from the
 * layout. The subclass implements setViewModel to store the model and trigger a rebind that
 * configures the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

import cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel;
import cz.ixbevex.flyio.viewpager.ExtendedViewPager;

public abstract class PgPlaceBinding extends ViewDataBinding {
  public PgPlaceFragmentViewModel viewModel;

  @NonNull
  public final ExtendedViewPager viewPager;

  public PgPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView pageIndicatorView, ExtendedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PgPlaceFragmentViewModel viewModel);
}
