/*
 * Shows the settings screen: a bound layout driven by a SettingsFragmentViewModel in this
 * fragment's store, with a SettingsPrefsFragment placed inside it as a child fragment.
 * onCreateView inflates and binds the layout and schedules the child transaction. onViewCreated
 * observes the view model's navigation event and answers every emission with navigateUp. The view
 * model is not registered as a lifecycle observer.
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
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.SettingsBinding;
import app.di.fragment.SettingsFragmentBase;
import app.di.fragment.SettingsPrefsFragment;

import cz.ixbevex.flyio.viewmodels.SettingsFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SettingsFragment extends SettingsFragmentBase {

    public SettingsFragment() {
        super();
    }

    /**
     * Built on the first getValue(), in this fragment's own store; the null argument leaves the
     * default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsFragmentViewModel.class),
            new SettingsFragmentViewModelStoreProducer(
                new SettingsFragmentOwnerProducer(this)
            ),
            null
    );

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        SettingsBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_fragment_settings,
                null,
                false
        );

        binding.setViewModel((SettingsFragmentViewModel) this.viewModel.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // replace removes whatever fragment already sits in preferenceFragmentContainerView, so a
        // recreated view gets one fresh SettingsPrefsFragment instead of a second one stacked on
        // top. commit only schedules the transaction, so it runs after this root has been
        // returned.
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.preferenceFragmentContainerView, new SettingsPrefsFragment())
            .commit();

        SettingsBinding binding2 = binding;
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "LayoutFragmentSettingsBi\u2026).commit()\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        SettingsFragmentViewModel viewModel
                = (SettingsFragmentViewModel) this.viewModel.getValue();
        // The value o is ignored; each emission pops back one destination on the NavController.
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), o ->
                NavHostFragment.findNavController(this).navigateUp()
        );
    }
}
