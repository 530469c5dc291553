package cz.ixbevex.flyio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;

import app.databinding.ExploreFragmentBinding;
import app.di.fragment.ExploreFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.BaseLocationFragmentViewModel;
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import app.activity.result.b;
import app.activity.result.c;
import j.r.v;

import m.d;
import m.r.b.o_2;

/**
 * A simple [Fragment] subclass.
 */
public final class ExploreFragment extends ExploreFragmentBase {

    public final d viewModel = j.h.b.d.r(this, o_2.a(ExploreFragmentViewModel.class),
        new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
    public final ExploreFragmentViewModel getViewModel() {
        return (ExploreFragmentViewModel) viewModel.getValue();
    }

    public ExploreFragmentBinding binding;
    /**
     * Assigned in the instance initializer, so it exists before any lifecycle callback runs.
     */
    public final c<String> locationPermissionLauncher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExploreFragmentViewModel viewModel = this.getViewModel();
        this.getLifecycle().a(viewModel);

        ComponentActivity requireActivity = this.requireActivity();
        // The fragment is passed as owner, tying the ViewModel's back callback to this fragment's
        // lifecycle.
        requireActivity.getOnBackPressedDispatcher().a(this, viewModel.backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        this.binding =
            (ExploreFragmentBinding) ViewDataBinding.h(inflater, R.layout.layout_fragment_explore,
                null, false, null);

        binding.setViewModel(this.getViewModel());
        binding.r(this.getViewLifecycleOwner());
        // Added on every view creation and removed in onDestroyView, so each map view is added
        // only once.
        getLifecycle().a(binding.mapView);

        return binding.f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ExploreFragmentViewModel viewModel = this.getViewModel();

        viewModel.navigationEvent.e(this.getViewLifecycleOwner(), new v() {

            @Override
            public void d(Object t) {
                // The payload must be a j.u.l_2, or the cast throws ClassCastException.
                j.u.l_2 it = (j.u.l_2) t;
                j.h.b.d.u(
                    ExploreFragment.this).g(it);
            }
        });

        // Index 0 opens app location settings and index 1 requests fine location; see
        // PermissionObserver.
        viewModel.locationSettingsEvent.e(this.getViewLifecycleOwner(), 
            new PermissionObserver<>(0, this));
        viewModel.locationRequestEvent.e(this.getViewLifecycleOwner(), 
            new PermissionObserver<>(1, this));

        viewModel.snackbarMessage.e(this.getViewLifecycleOwner(), new v() {
            @Override
            public void d(Object t) {
                Integer messageId = (Integer) t;
                // The binding may be null once onDestroy has run, and then no snackbar is shown.
                ExploreFragmentBinding binding = ExploreFragment.this.binding;
                if (binding != null) {
                    ViewAnimator animator = binding.contentAnimator;
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(animator, messageId, 0).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getLifecycle().b(this.getViewModel());
        // Cleared here, not in onDestroyView, because onDestroyView still reads binding.mapView.
        this.binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ExploreFragmentBinding binding = this.binding;
        if (binding != null) {
           // Matches the addition in onCreateView.
           this.getLifecycle().b(binding.mapView);
        }
    }

    {
        locationPermissionLauncher = 
            AppExtensionsKt.registerPermissionLauncher(this, new b() {
                @Override
                public void a(Object t) {
                    // The result is whether the permission was granted; it goes to the ViewModel
                    // with the host activity.
                    Boolean it = (Boolean) t;
                    BaseLocationFragmentViewModel viewModel = ExploreFragment.this.getViewModel();
                    j.n.b.m_2 requireActivity = ExploreFragment.this.requireActivity();
                    viewModel.requestLocationAccess(it, requireActivity);
                }
        });

    }
}
