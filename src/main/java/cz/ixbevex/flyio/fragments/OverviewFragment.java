/*
 * Shows the overview screen, bound to an OverviewFragmentViewModel held in this fragment's own
 * store, and carries out the location permission flow the view model asks for. The constructor
 * registers a permission launcher whose result goes back to requestLocationAccess. The view
 * model's location request event launches that launcher, its settings event opens the app's
 * location settings, and its snackbar messages appear over the view animator. Each change of the
 * overview data shows a dialog whose positive button fires the location request event again, which
 * closes the loop back to the launcher.
 */
package cz.ixbevex.flyio.fragments;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import app.databinding.OverviewBinding;
import app.di.fragment.OverviewFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OverviewFragment extends OverviewFragmentBase {

    public OverviewFragment() {
        super();
        // The launcher is created in the constructor, so it exists before any lifecycle callback
        // that could launch it. Its callback passes the grant result, with the host activity, to
        // the view model.
        permissionLauncher = AppExtensionsKt.registerPermissionLauncher(this, (isGranted) -> {
            getViewModel().requestLocationAccess(isGranted, requireActivity());
        });
    }

    /**
     * Set in onCreateView and cleared in onDestroy; the snackbar observer checks it for null.
     */
    public OverviewBinding binding;
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(OverviewFragmentViewModel.class),
        new OverviewFragmentViewModelStoreProducer(
            new OverviewFragmentOwnerProducer(this)
        ),
        null
    );
    /** Launcher to request location access permission */
    public final ActivityResultLauncher<String> permissionLauncher;

    public final OverviewFragmentViewModel getViewModel() {
        return (OverviewFragmentViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model gets this fragment's lifecycle events until onDestroy removes it.
        getLifecycle().addObserver(getViewModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(getViewModel());
        this.binding = null;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_overview, null, false);
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        OverviewBinding binding2 = binding;
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "LayoutFragmentOverviewBi\u2026cycleOwner\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        OverviewFragmentViewModel vm = getViewModel();
        // A place request is passed, with this fragment, to the navigateToPgPlace extension.
        vm.openPlaceEvent.observe(getViewLifecycleOwner(), pgPlaceFragmentArg -> {
            Intrinsics.checkNotNullExpressionValue(pgPlaceFragmentArg, "it");
            AppExtensionsKt.navigateToPgPlace(this, pgPlaceFragmentArg);
        });
        // The event value is ignored; each emission opens the app's location settings.
        vm.locationSettingsEvent.observe(getViewLifecycleOwner(), o ->
                AppExtensionsKt.openAppLocationSettings(this)
        );
        vm.locationRequestEvent.observe(getViewLifecycleOwner(), o -> {
            // Asks for ACCESS_FINE_LOCATION with no launch options; the answer arrives in the
            // callback registered in the constructor.
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null);
        });
        vm.snackbarMessage.observe(getViewLifecycleOwner(), msgRes -> {
            OverviewBinding binding = this.binding;
            // msgRes is a string resource id; once the binding is cleared the message is dropped
            // rather than shown.
            if (binding != null) Snackbar.make(binding.viewAnimator, msgRes, Snackbar.LENGTH_LONG).show();
        });
        // The emitted value is not read: every emission builds and shows the use-location dialog.
        vm.getOverviewData().observe(getViewLifecycleOwner(), event -> {
            Context context = getContext();
            if (context == null) return;    // We are not in the fragment anymore

            new MaterialAlertDialogBuilder(context)
                .setView(R.layout.layout_dialog_overview_use_location)
                .setPositiveButton(R.string.yes_use, (dialog, which) -> {
                    // Fires locationRequestEvent through the asLiveEvent and callEvent extensions;
                    // the observer above turns it into a permission request. The negative button
                    // has no listener, so it only dismisses the dialog.
                    AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(getViewModel().locationRequestEvent));
                })
                .setNegativeButton(R.string.no_thanks, null)
                .show();
        });
    }
}
