package app.injection;

import app.inject.ActivityInjector;
import player.inject.YouTubePlayerActivityInjector;

/**
 * Extended by ActivityComponentImpl, which must override every injector method these interfaces
 * add.
 */
public abstract class ActivityComponent implements ActivityInjector, YouTubePlayerActivityInjector, k.a.a.c.b.a, k.a.a.c.c.e_2.a, k.a.b.a {
}
