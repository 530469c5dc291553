/*
 * Abstract per-activity component type. It joins the two activity injectors, the activity
 * view-model entry point and the fragment-builder entry point. ActivityComponentImpl in
 * AppComponent implements it.
 */
package app.injection;

import app.inject.ActivityInjector;
import player.inject.YouTubePlayerActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements ActivityInjector, YouTubePlayerActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
}
