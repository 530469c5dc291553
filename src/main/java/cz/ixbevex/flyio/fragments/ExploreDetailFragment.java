/*
 * Fragment screen that binds the explore detail layout to its view model through data binding. The
 * view model lives in this fragment's ViewModelStore and observes the fragment lifecycle from
 * onCreate to onDestroy. When the view model emits an open-place event carrying a
 * PgPlaceFragmentArg, the fragment passes it to navigateToPgPlace.
 */
package cz.ixbevex.flyio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ExploreDetailBinding;
import app.di.fragment.ExploreDetailFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;
import cz.ixbevex.flyio.viewmodels.ExploreDetailFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * A simple [Fragment] subclass.
 */
public final class ExploreDetailFragment extends ExploreDetailFragmentBase {

    /**
     * Lazily built from this fragment's own ViewModelStore, so the instance is not shared with the
     * activity or other fragments.
     */
    public final Lazy viewModel =
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreDetailFragmentViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    /**
     * Typed accessor; the first call creates the view model.
     */
    public final ExploreDetailFragmentViewModel getViewModel() {
        return (ExploreDetailFragmentViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // Null parent with no attach; the fragment manager places the returned root.
        ExploreDetailBinding binding =
            (ExploreDetailBinding) DataBindingUtil.inflate(inflater, R.layout.layout_fragment_explore_detail,
                null, false, null);
        binding.setViewModel(this.getViewModel());
        // The view lifecycle owner stops bound LiveData updates once this view is torn down.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local of the view-model type hides the Lazy field of the same name within this
        // method.
        final ExploreDetailFragmentViewModel viewModel = this.getViewModel();

        viewModel.openPlaceEvent.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                // The payload must be a PgPlaceFragmentArg; any other type throws
                // ClassCastException.
                PgPlaceFragmentArg arg = (PgPlaceFragmentArg) t;
                AppExtensionsKt.navigateToPgPlace(ExploreDetailFragment.this, arg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removeObserver call in onDestroy; uses the fragment lifecycle, so it outlasts view
        // recreation.
        this.getLifecycle().addObserver(this.getViewModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver call made in onCreate; keep the two calls matched.
        this.getLifecycle().removeObserver(this.getViewModel());
    }
}
