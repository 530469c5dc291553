/*
 * Fragment for the explore screen, whose data-bound layout has a map view and a content animator,
 * driven by a fragment-scoped ExploreFragmentViewModel. The view model observes the fragment
 * lifecycle and supplies the back-press callback, while the map view observes the fragment
 * lifecycle from onCreateView to onDestroyView. View-model events navigate by NavDirections, open
 * the app's location settings, request fine-location permission, or show a snackbar. The
 * permission result goes back to requestLocationAccess on the view model, together with the
 * activity.
 */
package cz.ixbevex.flyio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import app.databinding.ExploreFragmentBinding;
import app.di.fragment.ExploreFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.BaseLocationFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * A simple [Fragment] subclass.
 */
public final class ExploreFragment extends ExploreFragmentBase {

    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreFragmentViewModel.class),
        new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
    public final ExploreFragmentViewModel getViewModel() {
        return (ExploreFragmentViewModel) viewModel.getValue();
    }

    /**
     * Set in onCreateView and cleared in onDestroy; the snackbar observer and onDestroyView both
     * null-check it.
     */
    public ExploreFragmentBinding binding;
    /**
     * Assigned in the instance initializer at the end of the class, so it exists from construction
     * on.
     */
    public final ActivityResultLauncher<String> locationPermissionLauncher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExploreFragmentViewModel viewModel = this.getViewModel();
        this.getLifecycle().addObserver(viewModel);

        ComponentActivity requireActivity = this.requireActivity();
        // Added with this fragment as lifecycle owner, so the back callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity.getOnBackPressedDispatcher().addCallback(this, viewModel.getBackCallback());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        this.binding =
            (ExploreFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_fragment_explore,
                null, false, null);

        binding.setViewModel(this.getViewModel());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // The map view follows the fragment lifecycle, not the view's, so onDestroyView must
        // remove it again or each recreated view would add another observer.
        getLifecycle().addObserver(binding.mapView);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ExploreFragmentViewModel viewModel = this.getViewModel();

        // The navigation payload must be a NavDirections, as the cast below requires.
        viewModel.navigationEvent.observe(this.getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object t) {
                // The payload must be a NavDirections, or the cast throws ClassCastException.
                NavDirections it = (NavDirections) t;
                NavHostFragment.findNavController(
                    ExploreFragment.this).navigate(it);
            }
        });

        // Index 0 opens the app's location settings, and index 1 launches the fine-location
        // permission request; see PermissionObserver.
        viewModel.locationSettingsEvent.observe(this.getViewLifecycleOwner(), 
            new PermissionObserver<>(0, this));
        viewModel.locationRequestEvent.observe(this.getViewLifecycleOwner(), 
            new PermissionObserver<>(1, this));

        viewModel.snackbarMessage.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                // The payload is a string resource id, and the snackbar is anchored on the content
                // animator.
                Integer messageId = (Integer) t;
                ExploreFragmentBinding binding = ExploreFragment.this.binding;
                // Skipped when the binding has already been cleared.
                if (binding != null) {
                    ViewAnimator animator = binding.contentAnimator;
                    Snackbar.make(animator, messageId, 0).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getLifecycle().removeObserver(this.getViewModel());
        // Releases the binding so the destroyed views are no longer referenced from this fragment.
        this.binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before onDestroy clears the field, so the map view added in onCreateView is still
        // reachable and is removed once per view.
        ExploreFragmentBinding binding = this.binding;
        if (binding != null) {
           this.getLifecycle().removeObserver(binding.mapView);
        }
    }

    {
        // Runs during construction, before onCreate; the callback receives the grant result as a
        // Boolean.
        locationPermissionLauncher = 
            AppExtensionsKt.registerPermissionLauncher(this, new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object t) {
                    Boolean it = (Boolean) t;
                    BaseLocationFragmentViewModel viewModel = ExploreFragment.this.getViewModel();
                    FragmentActivity requireActivity = ExploreFragment.this.requireActivity();
                    // Hands the grant result and the host activity to the view model, which
                    // decides what follows.
                    viewModel.requestLocationAccess(it, requireActivity);
                }
        });

    }
}
