/*
 * Shows the YouTube player layout: onCreate binds layout_activity_youtube_player, hands the
 * binding a lazily created YouTubePlayerActivityViewModel, registers the player view as a
 * lifecycle observer and makes the activity the binding's lifecycle owner. The view model comes
 * from a ViewModelLazy built in the constructor, whose store and factory suppliers read the
 * activity only when the value is first requested.
 */
package cz.ixbevex.provider.youtubeplayer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.youtubeplayer.BaseYouTubePlayerActivity;
import app.youtubeplayer.databinding.LayoutActivityYoutubePlayerBinding;

import app.extensions.AppExtensionsKt;

import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.youtubeplayer.viewmodels.YouTubePlayerActivityViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class YouTubePlayerActivity extends BaseYouTubePlayerActivity {
  public final Lazy<YouTubePlayerActivityViewModel> viewModel$delegate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final LayoutActivityYoutubePlayerBinding binding =
            (LayoutActivityYoutubePlayerBinding) AppExtensionsKt.bindLayout(this, R.layout.layout_activity_youtube_player);
    // First access creates the view model in the activity's ViewModelStore through the default
    // factory; later accesses reuse it.
    binding.setViewModel(viewModel$delegate.getValue());
    // The player view then follows the activity's lifecycle events.
    this.getLifecycle().addObserver(binding.youtubePlayerView);
    // Lets LiveData bound in the layout update the views while the activity is active.
    binding.setLifecycleOwner(this);
  }

  public YouTubePlayerActivity() {
    viewModel$delegate=new ViewModelLazy<YouTubePlayerActivityViewModel>(Reflection.getOrCreateKotlinClass(YouTubePlayerActivityViewModel.class), (new Function0<ViewModelStore>() {
      @Override
      public ViewModelStore invoke() {
        ViewModelStore viewModelStore = YouTubePlayerActivity.this.getViewModelStore();
        return viewModelStore;
      }
    }), (new Function0<ViewModelProvider.Factory>() {
      @Override
      public ViewModelProvider.Factory invoke() {
        return YouTubePlayerActivity.this.getDefaultViewModelProviderFactory();
      }
    }));
  }
}
