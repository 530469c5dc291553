package player.inject;

import cz.ixbevex.provider.youtubeplayer.YouTubePlayerActivity;

/**
 * Injects the members of YouTubePlayerActivity.
 */
public interface YouTubePlayerActivityInjector {
  /**
   * Called once per activity by BaseYouTubePlayerActivity with the host cast to
   * YouTubePlayerActivity.
   */
  void injectYouTubePlayerActivity(YouTubePlayerActivity youTubePlayerActivity);
}
