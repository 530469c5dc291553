/*
 * Builds and holds the application-wide object graph and the nested scopes used to inject
 * activities, fragments and view models. AppComponent creates one shared instance of each
 * context-backed service lazily, on first request, and inner components reach these through
 * AppComponent.this. Those services are the preferences, database, repositories, API factory and
 * location manager. View models are found by class name: getViewModelKeys lists the names,
 * getHiltViewModelMap maps the same names to providers, and ViewModelSupplier builds a fresh
 * instance from a numeric id. Each builder must receive its activity, fragment or SavedStateHandle
 * before build() is called.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import cz.ixbevex.flyio.MainActivity;
import cz.ixbevex.flyio.app.FlyioApplication;
import cz.ixbevex.flyio.data.AppDatabase;
import cz.ixbevex.flyio.fragments.AcknowledgmentFragment;
import cz.ixbevex.flyio.fragments.DisclaimerFragment;
import cz.ixbevex.flyio.fragments.ExploreDetailFragment;
import cz.ixbevex.flyio.fragments.ExploreFragment;
import cz.ixbevex.flyio.fragments.FavoritesFragment;
import cz.ixbevex.flyio.fragments.OverviewFragment;
import cz.ixbevex.flyio.fragments.PgPlaceFragment;
import cz.ixbevex.flyio.fragments.PrivacyPolicyFragment;
import cz.ixbevex.flyio.fragments.SettingsFragment;
import cz.ixbevex.flyio.fragments.SubMenuFragment;
import cz.ixbevex.flyio.service.factory.PgApiFactory;
import cz.ixbevex.flyio.service.repository.PgRepository;
import cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.MainActivityViewModel;
import cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.PrivacyPolicyFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.SettingsFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.SubMenuFragmentViewModel;
import cz.ixbevex.provider.common.about.AboutFragment;
import cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel;
import cz.ixbevex.provider.youtubeplayer.YouTubePlayerActivity;
import cz.ixbevex.provider.youtubeplayer.viewmodels.YouTubePlayerActivityViewModel;

import app.di.fragment.SettingsPrefsFragment;
import app.di.module.AppModule;
import app.preferences.AppPreferences;
import app.preferences.PreferencesManager;
import app.preferences.SystemInfo;
import app.preferences.UpdateRepository;
import app.preferences.UpdateRepositoryImpl;
import app.preferences.ValueProvider;
import favorites.data.FavoritesDao;
import location.managers.LocationManager;
import location.managers.LocationManagerImpl;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the component tree. Its two modules come from the constructor, and every lazily created
 * singleton lives in a volatile field below that starts as its own MemoizedSentinel, so that
 * sentinel is also the field's lock.
 */
public final class AppComponent extends ApplicationComponentBase {
  /**
   * Holds the AppPreferences built by newAppPreferences on the first getPreferencesManager call.
   * The application, the settings preferences fragment and several view models all receive this
   * one instance.
   */
  public volatile Object preferencesManager = new MemoizedSentinel();

  /**
   * Caches the SystemInfo that getCredentialsManager returns as a ValueProvider and that
   * PgApiFactory receives.
   */
  public volatile Object credentialsManager = new MemoizedSentinel();

  /**
   * Supplies the Application and Context to every factory method here; set once in the
   * constructor.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Caches the LocationManagerImpl created by getLocationManager.
   */
  public volatile java.lang.Object resourceProvider = new MemoizedSentinel();

  /**
   * Caches the PgApiFactory; getPgRepository reads its getPgApi() result once, when the repository
   * is built.
   */
  public volatile Object pgApiFactory = new MemoizedSentinel();

  /**
   * Caches the SharedPreferences object opened by newAppPreferences, so every AppPreferences built
   * reuses it.
   */
  public volatile java.lang.Object sharedPreferences = new MemoizedSentinel();

  /**
   * Caches the AppDatabase from appModule; getFavoritesDao asks this one database for a DAO on
   * each call.
   */
  public volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Caches the UpdateRepositoryImpl, which depends on the shared preferences manager.
   */
  public volatile Object updateRepository = new MemoizedSentinel();

  /**
   * Caches the PgRepository, the singleton with the most dependencies: building it may first build
   * the API factory, credentials manager, database, update repository and preferences manager.
   */
  public volatile java.lang.Object pgRepository = new MemoizedSentinel();

  /**
   * Module whose provideAppDatabase creates the database; set once in the constructor.
   */
  public final AppModule appModule;

  // Each singleton is created once with double-checked locking; the sentinel marks a value not created yet.
  public static PgRepository getPgRepository(AppComponent arg0) {
    // Static and given the component explicitly, so inner classes call it as
    // AppComponent.getPgRepository(AppComponent.this).
    java.lang.Object local0 = arg0.pgRepository;
    if (local0 instanceof MemoizedSentinel) {
      // Locks on the sentinel just read, so only callers racing for this one field wait on each
      // other. The second read inside the lock sees a value that another thread may have stored
      // meanwhile.
      synchronized (local0) {
        local0 = arg0.pgRepository;
        if (local0 instanceof MemoizedSentinel) {
          // Dependencies are fetched while this lock is held. A first call can therefore create,
          // in order, the API factory with its credentials manager, the database, and the update
          // repository with the preferences manager, before the repository itself.
          Context local1 = ApplicationContextModule_ProvideContextFactory.provideContext(arg0.contextModule);
          PgApiFactory local2 = arg0.getPgApiFactory();
          FavoritesDao local3 = arg0.getFavoritesDao();
          UpdateRepository local4 = arg0.getUpdateRepository();
          // Each check throws at once if a dependency came back null, naming the parameter, rather
          // than passing null into the constructor.
          Intrinsics.checkNotNullParameter(local1, "applicationContext");
          Intrinsics.checkNotNullParameter(local2, "pgApiFactory");
          Intrinsics.checkNotNullParameter(local3, "favoriteDao");
          Intrinsics.checkNotNullParameter(local4, "updateManager");
          // getPgApi() is called only here, so the repository keeps the API object the factory
          // returned at this moment.
          local0 = new PgRepository(local1, local2.getPgApi(), local3, local4);
          // reentrantCheck throws if the field was filled with a different object while this one
          // was being built, which happens only when building a dependency led back into this
          // method.
          DoubleCheck.reentrantCheck(arg0.pgRepository, local0);
          // The volatile write publishes the finished object, so later callers take the unlocked
          // fast path above.
          arg0.pgRepository = local0;
        }
      }
    }

    return (PgRepository) local0;
  }

  /**
   * Same lazy singleton pattern as getPgRepository, stored in the resourceProvider field. The
   * manager receives the Application rather than a plain Context and has no other dependencies.
   */
  public static LocationManager getLocationManager(AppComponent arg0) {
    java.lang.Object local0 = arg0.resourceProvider;
    if (local0 instanceof MemoizedSentinel) {
      synchronized (local0) {
        local0 = arg0.resourceProvider;
        if (local0 instanceof MemoizedSentinel) {
        	// No dependency is fetched under this lock, so the first call creates only the
        	// manager.
        	local0 = new LocationManagerImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(arg0.contextModule));
          DoubleCheck.reentrantCheck(arg0.resourceProvider, local0);
          arg0.resourceProvider = local0;
        }
      }
    }

    return (LocationManager) local0;
  }

  /**
   * Builds a new AppPreferences on every call, but over one cached SharedPreferences object.
   * getPreferencesManager calls it and caches the result, so in practice one AppPreferences exists
   * per component.
   */
  public final AppPreferences newAppPreferences() {
    Application local0 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
    java.lang.Object local1 = sharedPreferences;
    // The SharedPreferences object is cached on its own, so repeated calls here reuse the same
    // object.
    if (local1 instanceof MemoizedSentinel) {
      synchronized (local1) {
        local1 = sharedPreferences;
        if (local1 instanceof MemoizedSentinel) {
          Context local2 = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
          Intrinsics.checkNotNullParameter(local2, "applicationContext");
          // Opens the file named after the package plus "_preferences"; for example, package a.b
          // gives a.b_preferences. Mode 0 is Context.MODE_PRIVATE.
          local1 = local2.getSharedPreferences(local2.getPackageName() + "_preferences", 0);
          Intrinsics.checkNotNullExpressionValue(local1, "PreferenceManager.getDef…ences(applicationContext)");
          DoubleCheck.reentrantCheck(sharedPreferences, local1);
          sharedPreferences = local1;
        }
      }
    }

    SharedPreferences local4 = (SharedPreferences) local1;
    // Pairs the Application with the shared preference object; the pair is not cached here.
    return new AppPreferences(local0, local4);
  }

  /**
   * Hands out a fresh builder that holds no state; each build() yields a separate
   * ActivityRetainedComponentImpl sharing this component's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder();
  }

  /**
   * Lazily builds the single PgApiFactory from the application context and the credentials
   * manager. The credentials manager is created first, if needed, while this field's lock is held.
   */
  public final PgApiFactory getPgApiFactory() {
    java.lang.Object local0 = pgApiFactory;
    if (local0 instanceof MemoizedSentinel) {
      synchronized (local0) {
        local0 = pgApiFactory;
        if (local0 instanceof MemoizedSentinel) {
          Context local1 = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
          ValueProvider local2 = getCredentialsManager();
          Intrinsics.checkNotNullParameter(local1, "applicationContext");
          Intrinsics.checkNotNullParameter(local2, "credentialsManager");
          local0 = new PgApiFactory(local1, local2);
          DoubleCheck.reentrantCheck(pgApiFactory, local0);
          pgApiFactory = local0;
        }
      }
    }

    return (PgApiFactory) local0;
  }

  /**
   * Assigns the shared preferences manager to the application object. BaseApplication.onCreate
   * calls this before Application.onCreate, and the first call also opens the preference file.
   */
  @Override
  public void injectApplication(FlyioApplication arg0) {
    arg0.preferencesManager = this.getPreferencesManager();
  }

  /**
   * Creates one SystemInfo from the Application and returns it as the ValueProvider that
   * PgApiFactory receives.
   */
  public final ValueProvider getCredentialsManager() {
    java.lang.Object local0 = credentialsManager;
    if (local0 instanceof MemoizedSentinel) {
      synchronized (local0) {
        local0 = credentialsManager;
        if (local0 instanceof MemoizedSentinel) {
        	local0 = new SystemInfo(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule));
          DoubleCheck.reentrantCheck(credentialsManager, local0);
          credentialsManager = local0;
        }
      }
    }

    return (ValueProvider) local0;
  }

  /**
   * Builds the single UpdateRepositoryImpl. It needs the preferences manager, so a first call here
   * may also create that manager and its SharedPreferences.
   */
  public final UpdateRepository getUpdateRepository() {
    java.lang.Object local0 = updateRepository;
    if (local0 instanceof MemoizedSentinel) {
      synchronized (local0) {
        local0 = updateRepository;
        if (local0 instanceof MemoizedSentinel) {
          // The preferences manager is fetched inside this lock, nesting a second lock on its own
          // sentinel.
          local0 = new UpdateRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), getPreferencesManager());
          DoubleCheck.reentrantCheck(updateRepository, local0);
          updateRepository = local0;
        }
      }
    }

    return (UpdateRepository) local0;
  }

  /**
   * Private, so outside code reaches the database only through getFavoritesDao.
   */
  private AppDatabase getAppDatabase() {
    java.lang.Object local0 = appDatabase;
    if (local0 instanceof MemoizedSentinel) {
      synchronized (local0) {
        local0 = appDatabase;
        if (local0 instanceof MemoizedSentinel) {
          // The database is created by appModule, at most once per component.
          local0 = appModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          // Same reentrancy guard as the other singletons; it throws if provideAppDatabase somehow
          // led back here and stored another database.
          DoubleCheck.reentrantCheck(appDatabase, local0);
          appDatabase = local0;
        }
      }
    }

    return (AppDatabase) local0;
  }

  /**
   * Single entry point for the preferences manager. The first call builds it through
   * newAppPreferences, and every later call returns that same object.
   */
  public final PreferencesManager getPreferencesManager() {
    java.lang.Object local0 = preferencesManager;
    if (local0 instanceof MemoizedSentinel) {
      synchronized (local0) {
        local0 = preferencesManager;
        if (local0 instanceof MemoizedSentinel) {
          // newAppPreferences runs under this lock and takes the sharedPreferences lock inside it,
          // so the two fields fill together on first use.
          local0 = newAppPreferences();
          DoubleCheck.reentrantCheck(preferencesManager, local0);
          preferencesManager = local0;
        }
      }
    }

    return (PreferencesManager) local0;
  }

  /**
   * Not cached itself: each call reuses the one database but asks it again for favoritesDao().
   */
  public final FavoritesDao getFavoritesDao() {
    AppDatabase local0 = getAppDatabase();
    Intrinsics.checkNotNullParameter(local0, "appDatabase");
    FavoritesDao local1 = local0.favoritesDao();
    // Throws NullPointerException with this message if the database returns no DAO.
    Objects.requireNonNull(local1, "Cannot return null from a non-@Nullable @Provides method");
    return local1;
  }

  /**
   * Stores the two modules only; no singleton is built until its getter is first called.
   */
  public AppComponent(ApplicationContextModule arg1, AppModule arg2) {
    super();
    this.contextModule = arg1;
    this.appModule = arg2;
  }

  /**
   * One per retained scope. It holds only its lifecycle object and reaches the application
   * singletons through AppComponent.this.
   */
  public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    /**
     * Caches this scope's ActivityRetainedLifecycle; it starts as a sentinel like the outer
     * fields.
     */
    public volatile java.lang.Object activityRetainedComponent = new MemoizedSentinel();

    /**
     * Creates the lifecycle on the first call and returns that same one afterwards, for this
     * retained component only.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    	java.lang.Object local0 = this.activityRetainedComponent;
      if (local0 instanceof MemoizedSentinel) {
        synchronized (local0) {
          local0 = this.activityRetainedComponent;
          if (local0 instanceof MemoizedSentinel) {
            local0 = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(this.activityRetainedComponent, local0);
            this.activityRetainedComponent = local0;
          }
        }
      }

      return (ActivityRetainedLifecycle) local0;
    }

    /**
     * Each call gives a new builder, so each activity gets its own ActivityComponentImpl under
     * this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder();
    }

    /**
     * Call activity(...) before build(); build passes whatever is stored. A null activity makes
     * createViewModelFactories fail when it reads the intent.
     */
    public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilder() {
        super();
      }

      @Override
      public ActivityComponentBuilder activity(Activity arg0) {
        this.activity = arg0;
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        // Each build creates a new component for the stored activity; the builder can be reused,
        // but it keeps the last activity set.
        return new ActivityComponentImpl(this.activity);
      }

    }

    /**
     * Per-activity component; its activity supplies the saved-state owner and the default
     * arguments for activity-level view model factories.
     */
    public final class ActivityComponentImpl extends ActivityComponent {
      public final Activity activity;

      public ActivityComponentImpl(Activity arg1) {
        super();
        this.activity = arg1;
      }

      /**
       * Nothing is assigned to MainActivity here, and injectYouTubePlayerActivity below is empty
       * too; both only satisfy the injector interfaces.
       */
      @Override
      public void inject(MainActivity arg0) {
      }

      @Override
      public void injectYouTubePlayerActivity(YouTubePlayerActivity arg0) {

      }

      /**
       * Bundles what the view model factory needs: the Application, the 13 known view model names,
       * a fresh builder for view-model components and this activity's default factory. The last
       * argument is empty because no fragment is involved at this level.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application local0 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule);
        Set local1 = this.getViewModelKeys();
        ViewComponentBuilder local2 = new ViewComponentBuilder();
        Set local3 = this.createViewModelFactories();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(local0, local1, local2, local3, Collections.<ViewModelProvider.Factory>emptySet());
      }

      /**
       * Keys are ViewModel class names. They must be the same 13 names used as map keys in
       * ViewModelComponentImpl.getHiltViewModelMap(), so keep the two lists in step.
       */
      public Set<String> getViewModelKeys() {
        // The capacity matches the 13 names added below.
        ArrayList<String> local1 = new ArrayList<>(13);
        local1.add("cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.MainActivityViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.PrivacyPolicyFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.SettingsFragmentViewModel");
        local1.add("cz.ixbevex.flyio.viewmodels.SubMenuFragmentViewModel");
        local1.add("cz.ixbevex.provider.youtubeplayer.viewmodels.YouTubePlayerActivityViewModel");
        // The list always holds 13 names here, so the default branch runs; the 0 and 1 cases only
        // avoid a HashSet for tiny lists.
        switch(local1.size()) {
          case 0:  {
            return Collections.emptySet();
          }
          case 1:  {
            String local2 = local1.get(0);
            return Collections.singleton(local2);
          }
          default:
        }

        // Copying into a HashSet drops the listing order and any duplicate name; the returned set
        // cannot be modified.
        return Collections.unmodifiableSet(new HashSet<>(local1));
      }

      /**
       * A new builder per call, so each fragment gets its own FragmentComponentImpl tied to this
       * activity.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder();
      }

      /**
       * Builds a new one-factory set on every call; both this activity and each fragment under it
       * call it.
       */
      public final Set<ViewModelProvider.Factory> createViewModelFactories() {
        Activity local1 = this.activity;
        Application local2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule);
        // Throws ClassCastException unless the activity is a ComponentActivity, which the factory
        // needs as its saved-state owner.
        ComponentActivity owner = (ComponentActivity) local1;
        
        // The launching intent's extras become default arguments; with no intent, or an intent
        // without extras, the factory gets null.
        Bundle localArgs = local1.getIntent() != null ? local1.getIntent().getExtras() : null;
        SavedStateViewModelFactory local4 = new SavedStateViewModelFactory(local2, owner, localArgs);
        // No view model has a factory of its own, so the default factory is the saved-state one.
        return Collections.<ViewModelProvider.Factory>singleton(local4);
      }

      /**
       * Per-fragment component. Of its inject methods, only onSettingsPrefsFragment assigns a
       * field; the others are empty.
       */
      public final class FragmentComponentImpl extends FragmentComponent {
        public final Fragment fragment;

        /**
         * The fragment is kept for getHiltInternalFactoryFactory, which uses it as saved-state
         * owner and reads its arguments.
         */
        public FragmentComponentImpl(Fragment arg1) {
          super();
          this.fragment = arg1;
        }

        @Override
        public void injectOverviewFragment(OverviewFragment arg0) {
        }

        @Override
        public void inject(AboutFragment arg0) {

        }

        @Override
        public void onSettingsFragment(SettingsFragment arg0) {

        }

        @Override
        public void injectAcknowledgmentFragment(AcknowledgmentFragment arg0) {

        }

        @Override
        public void onSubMenuFragment(SubMenuFragment arg0) {

        }

        @Override
        public void injectExploreFragment(ExploreFragment arg0) {

        }

        @Override
        public void injectDisclaimerFragment(DisclaimerFragment arg0) {

        }

        @Override
        public void injectFavoritesFragment(FavoritesFragment arg0) {

        }

        /**
         * Same as the activity version, except the fifth argument now holds a factory built from
         * this fragment and its arguments. The activity's own factory is still passed as the
         * fourth argument.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application local0 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule);
          Set local1 = ActivityComponentImpl.this.getViewModelKeys();
          ViewComponentBuilder local2 = new ViewComponentBuilder();
          Set local3 = ActivityComponentImpl.this.createViewModelFactories();
          Fragment local5 = this.fragment;
          Application local6 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule);
          // getArguments() is null when the fragment has none; the factory then has no default
          // arguments.
          Bundle local8 = this.fragment.getArguments();
          SavedStateViewModelFactory local9 = new SavedStateViewModelFactory(local6, local5, local8);
          Set local11 = Collections.<ViewModelProvider.Factory>singleton(local9);
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(local0, local1, local2, local3, local11);
        }

        @Override
        public void onPrivacyPolicyFragment(PrivacyPolicyFragment arg0) {

        }

        @Override
        public void injectPgPlaceFragment(PgPlaceFragment arg0) {

        }

        /**
         * Gives the preferences fragment the same PreferencesManager that the application holds.
         */
        @Override
        public void onSettingsPrefsFragment(SettingsPrefsFragment arg0) {
          arg0.preferencesManager = AppComponent.this.getPreferencesManager();
        }

        @Override
        public void injectExploreDetailFragment(ExploreDetailFragment arg0) {

        }
      }

      /**
       * Same contract as ActivityComponentBuilder: call fragment(...) first, since a null fragment
       * makes getHiltInternalFactoryFactory throw when it reads the arguments.
       */
      public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilder() {
          super();
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment arg0) {
          this.fragment = arg0;
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          return new FragmentComponentImpl(this.fragment);
        }

      }
    }

    /**
     * Collects the SavedStateHandle for one view-model component; the viewModelStoreOwner field
     * holds that handle.
     */
    public final class ViewComponentBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle viewModelStoreOwner;

      public ViewComponentBuilder() {
        super();
      }

      /**
       * Must be called before build(); otherwise the view models with ids 3, 8 and 12 receive a
       * null handle.
       */
      @Override
      public ViewComponentBuilder savedStateHandle(SavedStateHandle arg0) {
        this.viewModelStoreOwner = arg0;
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(this.viewModelStoreOwner);
      }

    }

    /**
     * One per SavedStateHandle. It maps view model class names to providers that build new
     * instances wired to the outer singletons.
     */
    public final class ViewModelComponentImpl extends ViewModelComponent {
      public final SavedStateHandle viewModelStoreOwner;

      /**
       * Each provider field starts null and is filled on first use by its getter. The ids passed
       * to ViewModelSupplier follow the entry order in getHiltViewModelMap, from 0 for About to 12
       * for YouTubePlayer.
       */
      public volatile Provider<ExploreFragmentViewModel> exploreViewModelProvider;

      public volatile Provider<DisclaimerFragmentViewModel> disclaimerViewModelProvider;

      public volatile Provider<OverviewFragmentViewModel> overviewViewModelProvider;

      public volatile Provider<ExploreDetailFragmentViewModel> exploreDetailViewModelProvider;

      public volatile Provider<PrivacyPolicyFragmentViewModel> privacyPolicyViewModelProvider;

      public volatile Provider<SettingsFragmentViewModel> settingsViewModelProvider;

      public volatile Provider<FavoritesFragmentViewModel> favoritesViewModelProvider;

      public volatile Provider<SubMenuFragmentViewModel> subMenuViewModelProvider;

      public volatile Provider<MainActivityViewModel> mainActivityViewModelProvider;

      public volatile Provider<AboutFragmentViewModel> aboutViewModelProvider;

      public volatile Provider<AcknowledgmentFragmentViewModel> acknowledgmentViewModelProvider;

      public volatile Provider<PgPlaceFragmentViewModel> pgPlaceViewModelProvider;

      public volatile Provider<YouTubePlayerActivityViewModel> youTubePlayerViewModelProvider;

      public ViewModelComponentImpl(SavedStateHandle arg1) {
        this.viewModelStoreOwner = arg1;
      }

      /**
       * Keys must match getViewModelKeys exactly, or a listed name would have no provider. The map
       * is built anew on each call, but the providers in it are reused.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 13 matches the number of put calls below.
        MapBuilder local1 = MapBuilder.newMapBuilder(13);
        local1.put("cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel", this.getAboutViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel", this.getAcknowledgmentViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel", this.getDisclaimerViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel", this.getExploreDetailViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel", this.getExploreViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel", this.getFavoritesViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.MainActivityViewModel", this.getMainActivityViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel", this.getOverviewViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel", this.getPgPlaceViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.PrivacyPolicyFragmentViewModel", this.getPrivacyPolicyViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.SettingsFragmentViewModel", this.getSettingsViewModelProvider());
        local1.put("cz.ixbevex.flyio.viewmodels.SubMenuFragmentViewModel", this.getSubMenuViewModelProvider());
        local1.put("cz.ixbevex.provider.youtubeplayer.viewmodels.YouTubePlayerActivityViewModel", this.getYouTubePlayerViewModelProvider());
        return local1.build();
      }

      /**
       * Creation is lazy and unlocked. Two threads may each create a supplier, and both behave the
       * same since a supplier holds only its id; the later write is kept.
       */
      private Provider<ExploreFragmentViewModel> getExploreViewModelProvider() {
        Object local0 = this.exploreViewModelProvider;
        if (local0 == null) {
          // Id 4 selects the ExploreFragmentViewModel case in ViewModelSupplier.get; the id here
          // and the case there must agree.
          local0 = new ViewModelSupplier<ExploreFragmentViewModel>(4);
          this.exploreViewModelProvider = ((Provider<ExploreFragmentViewModel>) local0);
        }

        return (Provider<ExploreFragmentViewModel>) local0;
      }

      private Provider<OverviewFragmentViewModel> getOverviewViewModelProvider() {
        Object local0 = this.overviewViewModelProvider;
        if (local0 == null) {
          // Id 7 matches the OverviewFragmentViewModel case in get.
          local0 = new ViewModelSupplier<OverviewFragmentViewModel>(7);
          this.overviewViewModelProvider = ((Provider<OverviewFragmentViewModel>) local0);
        }

        return (Provider<OverviewFragmentViewModel>) local0;
      }

      private Provider<FavoritesFragmentViewModel> getFavoritesViewModelProvider() {
        Object local0 = this.favoritesViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<FavoritesFragmentViewModel>(5);
          this.favoritesViewModelProvider = ((Provider<FavoritesFragmentViewModel>) local0);
        }

        return (Provider<FavoritesFragmentViewModel>) local0;
      }

      private Provider<AcknowledgmentFragmentViewModel> getAcknowledgmentViewModelProvider() {
        Object local0 = this.acknowledgmentViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<AcknowledgmentFragmentViewModel>(1);
          this.acknowledgmentViewModelProvider = ((Provider<AcknowledgmentFragmentViewModel>) local0);
        }

        return (Provider<AcknowledgmentFragmentViewModel>) local0;
      }

      private Provider<PrivacyPolicyFragmentViewModel> getPrivacyPolicyViewModelProvider() {
        Object local0 = this.privacyPolicyViewModelProvider;
        if (local0 == null) {
          // Id 9 matches the PrivacyPolicyFragmentViewModel case in get.
          local0 = new ViewModelSupplier<PrivacyPolicyFragmentViewModel>(9);
          this.privacyPolicyViewModelProvider = ((Provider<PrivacyPolicyFragmentViewModel>) local0);
        }

        return (Provider<PrivacyPolicyFragmentViewModel>) local0;
      }

      private Provider<PgPlaceFragmentViewModel> getPgPlaceViewModelProvider() {
        Object local0 = this.pgPlaceViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<PgPlaceFragmentViewModel>(8);
          this.pgPlaceViewModelProvider = ((Provider<PgPlaceFragmentViewModel>) local0);
        }

        return (Provider<PgPlaceFragmentViewModel>) local0;
      }

      private Provider<AboutFragmentViewModel> getAboutViewModelProvider() {
        Object local0 = this.aboutViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<AboutFragmentViewModel>(0);
          this.aboutViewModelProvider = ((Provider<AboutFragmentViewModel>) local0);
        }

        return (Provider<AboutFragmentViewModel>) local0;
      }

      private Provider<MainActivityViewModel> getMainActivityViewModelProvider() {
        Object local0 = this.mainActivityViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<MainActivityViewModel>(6);
          this.mainActivityViewModelProvider = ((Provider<MainActivityViewModel>) local0);
        }

        return (Provider<MainActivityViewModel>) local0;
      }

      private Provider<ExploreDetailFragmentViewModel> getExploreDetailViewModelProvider() {
        Object local0 = this.exploreDetailViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<ExploreDetailFragmentViewModel>(3);
          this.exploreDetailViewModelProvider = ((Provider<ExploreDetailFragmentViewModel>) local0);
        }

        return (Provider<ExploreDetailFragmentViewModel>) local0;
      }

      private Provider<SettingsFragmentViewModel> getSettingsViewModelProvider() {
        Object local0 = this.settingsViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<SettingsFragmentViewModel>(10);
          this.settingsViewModelProvider = ((Provider<SettingsFragmentViewModel>) local0);
        }

        return (Provider<SettingsFragmentViewModel>) local0;
      }

      private Provider<SubMenuFragmentViewModel> getSubMenuViewModelProvider() {
        Object local0 = this.subMenuViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<SubMenuFragmentViewModel>(11);
          this.subMenuViewModelProvider = ((Provider<SubMenuFragmentViewModel>) local0);
        }

        return (Provider<SubMenuFragmentViewModel>) local0;
      }

      private Provider<DisclaimerFragmentViewModel> getDisclaimerViewModelProvider() {
        Object local0 = this.disclaimerViewModelProvider;
        if (local0 == null) {
          local0 = new ViewModelSupplier<DisclaimerFragmentViewModel>(2);
          this.disclaimerViewModelProvider = ((Provider<DisclaimerFragmentViewModel>) local0);
        }

        return (Provider<DisclaimerFragmentViewModel>) local0;
      }

      private Provider<YouTubePlayerActivityViewModel> getYouTubePlayerViewModelProvider() {
        Object local0 = this.youTubePlayerViewModelProvider;
        if (local0 == null) {
          // Id 12, the last case in get; a larger id would reach the AssertionError there.
          local0 = new ViewModelSupplier<YouTubePlayerActivityViewModel>(12);
          this.youTubePlayerViewModelProvider = ((Provider<YouTubePlayerActivityViewModel>) local0);
        }

        return (Provider<YouTubePlayerActivityViewModel>) local0;
      }

      /**
       * Provider that builds a new view model on every get(), choosing the constructor by
       * providerId. No instance is cached here; the services passed in are the outer singletons.
       */
      public final class ViewModelSupplier<T> implements Provider<T> {
        public final int providerId;

        public ViewModelSupplier(int arg1) {
          super();
          this.providerId = arg1;
        }

        @Override
        public T get() {
          // Example: providerId 5 builds a FavoritesFragmentViewModel from the Application, a DAO
          // from the shared database and the shared PgRepository.
          switch(this.providerId) {
            case 0:  {
              return (T) new AboutFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule));
            }
            case 1:  {
              return (T) new AcknowledgmentFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), AppComponent.getPgRepository(AppComponent.this));
            }
            case 2:  {
              return (T) new DisclaimerFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule));
            }
            case 3:  {
              // Only this case, PgPlace (8) and YouTubePlayer (12) receive the component's
              // SavedStateHandle.
              return (T) new ExploreDetailFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), ViewModelComponentImpl.this.viewModelStoreOwner, AppComponent.getPgRepository(AppComponent.this));
            }
            case 4:  {
              // Arguments are evaluated left to right on the calling thread. A first get for id 4
              // can thus create the database, the repository with its own dependencies, the
              // location manager and then reuse the preferences manager.
              return (T) new ExploreFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), AppComponent.this.getFavoritesDao(), AppComponent.getPgRepository(AppComponent.this), AppComponent.getLocationManager(AppComponent.this), AppComponent.this.getPreferencesManager());
            }
            case 5:  {
              return (T) new FavoritesFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), AppComponent.this.getFavoritesDao(), AppComponent.getPgRepository(AppComponent.this));
            }
            case 6:  {
              // A first call can create the update repository, which in turn creates the
              // preferences manager before it is read again here.
              return (T) new MainActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), AppComponent.this.getUpdateRepository(), AppComponent.this.getPreferencesManager());
            }
            case 7:  {
              return (T) new OverviewFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), AppComponent.getPgRepository(AppComponent.this), AppComponent.getLocationManager(AppComponent.this), AppComponent.this.getPreferencesManager());
            }
            case 8:  {
              return (T) new PgPlaceFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), ViewModelComponentImpl.this.viewModelStoreOwner);
            }
            case 9:  {
              return (T) new PrivacyPolicyFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule));
            }
            case 10:  {
              return (T) new SettingsFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule));
            }
            case 11:  {
              return (T) new SubMenuFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule));
            }
            case 12:  {
              return (T) new YouTubePlayerActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.contextModule), ViewModelComponentImpl.this.viewModelStoreOwner);
            }
          }

          // Reached only for an id outside 0 to 12; the error carries that id.
          throw new AssertionError(this.providerId);
        }
      }
    }
  }

  /**
   * Builder with no state; each build() creates an independent retained component bound to this
   * AppComponent.
   */
  public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl();
    }
  }
}
