package cz.ixbevex.flyio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import app.di.fragment.YouTubePlayerNavAction;
import app.inject.InjectedActivity;
import player.args.PlayerArgs;
import app.databinding.MainActivityBinding;

import app.extensions.AppExtensionsKt;
import app.dialog.model.AlertDialogComponent;
import app.text.model.DynamicText;
import app.livedata.event.SingleLiveEvent;

import cz.ixbevex.flyio.viewmodels.MainActivityViewModel;
import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Application entry point which hosts required fragments
 */
public final class MainActivity extends InjectedActivity {

  /**
   * Held as a raw Lazy; getViewModel supplies the cast to MainActivityViewModel.
   */
  public final Lazy viewModelLazy;

  /**
   * Binder for this activity type
   */
  public MainActivityBinding binding;

  /**
   * Set the layout for this instance
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final MainActivityBinding activityBinding = (MainActivityBinding) AppExtensionsKt.bindLayout(this, R.layout.layout_activity_main);

    // Reference the [BottomNavigationView]
    final BottomNavigationView bottomNavigationView = activityBinding.bottomNavigationView;
    // Extract the navigation controller
    final NavController controller = AppExtensionsKt.getNavControllerFrom(this, R.id.navHostFragment);
    // Set the navigation to the view
    NavigationUI.setupWithNavController(bottomNavigationView, controller);

    // Attach the view model and the lifecycle owner to the binder
    activityBinding.setViewModel(getViewModel());
    // Without a lifecycle owner, LiveData used in the layout expressions is not observed and the
    // views would not update.
    activityBinding.setLifecycleOwner(this);
    // Assigned only after setup; the observers below read this field, and onDestroy sets it back
    // to null, hence their null checks.
    binding = activityBinding;

    // Get the view model reference
    final MainActivityViewModel viewModel = getViewModel();

    // Set listener for [MainActivityViewModel.versionEvent]
    viewModel.versionEvent.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer dest) {
        // Reads the field instead of capturing activityBinding, so an event arriving after
        // onDestroy finds null and does nothing.
        final MainActivityBinding bind = binding;
        // Check if its not null
        if (bind != null) {
          // Get bind reference
          final BottomNavigationView bottomNavigationView = bind.bottomNavigationView;
          // Check if the bind is ready to be used
          if (bottomNavigationView != null) {
            // Get [NavController] from [Activity]
            final NavController controller = AppExtensionsKt.getNavControllerFrom(MainActivity.this, R.id.navHostFragment);
            // A fresh graph is inflated on every event because its start destination is the id
            // carried by that event.
            final NavInflater navInflater = controller.getNavInflater();
            final NavGraph graph = navInflater.inflate(R.navigation.nav_graph);

            // Set the [dest] as the start destination of the graph
            graph.setStartDestination(dest);
            // The launching intent's extras become the arguments of the new start destination.
            final Intent intent = getIntent();
            // Set graph to the controller
            controller.setGraph(graph, intent.getExtras());
            // Update the view
            NavigationUI.setupWithNavController(bottomNavigationView, controller);
          }
        }
      }
    });

    // Set listener for [MainActivityViewModel.messageEvent]
    viewModel.messageEvent.observe(this, new Observer<Object>() {
      @Override
      public final void onChanged(Object o) {
        final Context context = MainActivity.this;
        final String packageName = context.getPackageName();
        // Opens the store listing for this app's own package; the event payload is ignored.
        AppExtensionsKt.startGooglePlay(context, packageName, null);
      }
    });

    // Show the dialog from the events
    viewModel.dialogEvent.observe(this, new Observer<AlertDialogComponent>() {
      @Override
      public void onChanged(AlertDialogComponent alertDialogComponent) {
        final MainActivity activity = MainActivity.this;
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // Intrinsics.areEqual is a null-tolerant equals, so each part is compared with
        // DynamicText.EMPTY by value.
        final DynamicText empty = DynamicText.EMPTY;
        // Only the texts which are not empty are set on the dialog
        if (!Intrinsics.areEqual(alertDialogComponent.title, empty)) {
          builder.setTitle(alertDialogComponent.title.resolve(activity));
        }
        if (!Intrinsics.areEqual(alertDialogComponent.message, empty)) {
          builder.setMessage(alertDialogComponent.message.resolve(activity));
        }
        if (!Intrinsics.areEqual(alertDialogComponent.positiveButtonText, empty)) {
          // Both buttons get null listeners, so pressing either one only dismisses the dialog.
          builder.setPositiveButton(alertDialogComponent.positiveButtonText.resolve(activity), null);
        }
        if (!Intrinsics.areEqual(alertDialogComponent.negativeButtonText, empty)) {
          builder.setNegativeButton(alertDialogComponent.negativeButtonText.resolve(activity), null);
        }
        // Clears any dismiss listener; nothing reacts when the dialog closes.
        builder.setOnDismissListener(null);
        // Show the dialog
        builder.show();
      }
    });

    // Navigate to the requested destination
    viewModel.updateNotesEvent.observe(this, new Observer<NavDirections>() {
      @Override
      public void onChanged(NavDirections directions) {
        final NavController controller = AppExtensionsKt.getNavControllerFrom(MainActivity.this, R.id.navHostFragment);
        // Also receives the YouTube player action that the first run dialog below emits.
        controller.navigate(directions);
      }
    });

    // New update available
    viewModel.updateAvailableEvent.observe(this, new Observer<Object>() {
      // The Snackbar action re-emits messageEvent, which the observer above turns into opening the
      // store listing; once the binding is released, this event is ignored.
      @Override
      public final void onChanged(Object o) {
        // Clone reference to the binder
        final MainActivityBinding bind = binding;
        // Check if its not null
        if (bind != null) {
          // Show new update to the user in a [Snackbar]
          final Snackbar snackbar = Snackbar.make(
            bind.rootLayout,
            // Show this text on the [Snackbar]
            R.string.new_update_available,
            // Set the duration of the snackbar
            Snackbar.LENGTH_LONG
          );
          // Set click listener to the [SnackBar]
          final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              final MainActivity activity = MainActivity.this;
              // Looked up through the activity at click time rather than captured from onCreate.
              final MainActivityViewModel viewModel = activity.getViewModel();

              // Get the [MainActivityViewModel.messageEvent] as a live event
              final SingleLiveEvent event = AppExtensionsKt.asLiveEvent(viewModel.messageEvent);
              // Call it
              AppExtensionsKt.callEvent(event);
            }
          };

          // Add the update action to the [Snackbar]
          snackbar.setAction(R.string.update, onClickListener);
          snackbar.show();
        }
      }
    });

    // Show the first run dialog
    viewModel.updateRequiredEvent.observe(this, new Observer<Object>() {
      @Override
      public final void onChanged(Object o) {
        // "Later" only dismisses; "yes" emits a YouTube player action into updateNotesEvent, which
        // the navigation observer above carries out.
        new MaterialAlertDialogBuilder(MainActivity.this)
          .setView(R.layout.layout_dialog_first_run)
          // Set actions
          .setPositiveButton(R.string.yes_sure, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
              // Get the [MainActivityViewModel.updateNotesEvent] as a live event
              final SingleLiveEvent event = AppExtensionsKt.asLiveEvent(MainActivity.this.getViewModel().updateNotesEvent);
              final YTActivityArg playerArg = PlayerArgs.PLAYER_ARG;
              // Navigate to the YouTube player
              event.setValue(new YouTubePlayerNavAction(playerArg));
            }
          })
          .setNegativeButton(R.string.later, null)
          // Show the dialog
          .create().show();
      }
    });

    // Add this viewModel as a lifecycle observer
    getLifecycle().addObserver(viewModel);
  }

  /**
   * Get the [MainActivityViewModel] from the lazy delegate
   */
  public final MainActivityViewModel getViewModel() {
      // The lazy creates the view model on the first call and returns that same instance on every
      // later call.
      return (MainActivityViewModel) this.viewModelLazy.getValue();
  }

  /**
   * Remove the view model observer and release the binder
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Remove it as an lifecycle observer
    this.getLifecycle().removeObserver(getViewModel());
    // Unbind the view
    this.binding = null;
  }

  public MainActivity() {
    // Nothing is resolved here; store and factory are read only when getViewModel first runs in
    // onCreate, after the activity is attached.
    final ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
    this.viewModelLazy = new ViewModelLazy<MainActivityViewModel>(Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider);
  }

  public static final int initialState = 0;
}
