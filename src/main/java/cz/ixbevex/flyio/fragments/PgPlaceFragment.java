/*
 * Shows a single place screen. Its layout is inflated with data binding, bound to a
 * PgPlaceFragmentViewModel scoped to this fragment's store, and refreshed through the view
 * lifecycle owner. The view model is added as an observer of the fragment lifecycle in onCreate
 * and removed in onDestroy. No view model events are observed here.
 */
package cz.ixbevex.flyio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.PgPlaceBinding;
import app.di.fragment.PgPlaceFragmentBase;

import cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PgPlaceFragment extends PgPlaceFragmentBase {

    public PgPlaceFragment() {
        super();
    }

    /**
     * Built on the first getValue(), in this fragment's own store; the null argument leaves the
     * default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(PgPlaceFragmentViewModel.class),
            new PgPlaceFragmentViewModelStoreProducer(
                new PgPlaceFragmentOwnerProducer(this)
            ),
            null
    );

    public final PgPlaceFragmentViewModel getViewModel() {
        return (PgPlaceFragmentViewModel) this.viewModel.getValue();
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
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container so layout params come from it, while false leaves
        // attaching the root to the fragment manager.
        PgPlaceBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_fragment_pg_place,
                container,
                false
        );
        binding.setViewModel(getViewModel());
        // The view lifecycle owner stops bound LiveData from updating views after the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        PgPlaceBinding binding2 = binding;
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "LayoutFragmentPgPlaceBin\u2026cycleOwner\n        }.root");
        return root;
    }
}
