/*
 * Declares the per-fragment component type as one abstract class that joins the fragment injector
 * and listener interfaces with the fragment view-model entry point and the library's fragment
 * component marker. FragmentComponentImpl inside AppComponent implements these methods. Only the
 * settings preferences fragment gets a field, and the entry point supplies each fragment's view
 * model factory.
 */
package app.injection;

import app.di.fragment.AcknowledgmentFragmentInjector;
import app.di.fragment.DisclaimerFragmentInjector;
import app.di.fragment.ExploreDetailFragmentInjector;
import app.di.fragment.ExploreFragmentInjector;
import app.di.fragment.FavoritesFragmentInjector;
import app.di.fragment.OverviewFragmentInjector;
import app.di.fragment.PgPlaceFragmentInjector;
import app.di.fragment.PrivacyPolicyListener;
import app.di.fragment.SettingsFragmentListener;
import app.di.fragment.SettingsPrefsListener;
import app.di.fragment.SubMenuListener;
import app.about.inject.AboutFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements AcknowledgmentFragmentInjector, DisclaimerFragmentInjector, ExploreDetailFragmentInjector, ExploreFragmentInjector, FavoritesFragmentInjector, OverviewFragmentInjector, PgPlaceFragmentInjector, SettingsPrefsListener, PrivacyPolicyListener, SettingsFragmentListener, SubMenuListener, AboutFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
}
