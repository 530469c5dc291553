/*
 * Abstract binding for the YouTube player layout. It holds the current view model and the player
 * view found when the layout was mapped. Setting the view model and scheduling the rebind are left
 * to the implementing class.
 */
package app.youtubeplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import cz.ixbevex.provider.youtubeplayer.viewmodels.YouTubePlayerActivityViewModel;

/**
 * Binding for the YouTube player layout. youtubePlayerView is the player view at mapped index 1;
 * the activity adds it to its lifecycle.
 */
public abstract class LayoutActivityYoutubePlayerBinding extends ViewDataBinding {
  /**
   * Written by the implementation's setViewModel and read during executeBindings; null until a
   * view model is given.
   */
  public YouTubePlayerActivityViewModel viewModel;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  public LayoutActivityYoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView youtubePlayerView) {
    // _localFieldCount is the number of observed local fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlayerView = youtubePlayerView;
  }

  public abstract void setViewModel(@Nullable YouTubePlayerActivityViewModel viewModel);
}
