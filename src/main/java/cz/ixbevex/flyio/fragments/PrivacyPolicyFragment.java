/*
 * Shows the privacy policy layout, bound to a PrivacyPolicyFragmentViewModel scoped to this
 * fragment's store, and leaves the screen when the view model asks. onCreateView inflates the
 * layout and binds the view model. onViewCreated observes the view model's navigation event and
 * answers every emission with navigateUp, ignoring the emitted value. Unlike the other screens,
 * this one does not register the view model as a lifecycle observer.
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

import app.databinding.PrivacyPolicyBinding;
import app.di.fragment.PrivacyPolicyFragmentBase;

import cz.ixbevex.flyio.viewmodels.PrivacyPolicyFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PrivacyPolicyFragment extends PrivacyPolicyFragmentBase {

    public PrivacyPolicyFragment() {
        super();
    }

    /**
     * Built on the first getValue(), in this fragment's own store; the null argument leaves the
     * default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, 
            Reflection.getOrCreateKotlinClass(PrivacyPolicyFragmentViewModel.class),
            new PrivacyPolicyFragmentViewModelStoreProducer(
                new PrivacyPolicyFragmentOwnerProducer(this)
            ),
            null
    );

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated against the container for layout params; false leaves attaching the root to the
        // fragment manager.
        PrivacyPolicyBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_fragment_privacy_policy,
                container,
                false
        );

        // This is the first getValue(), so the view model is created here and the same instance is
        // read again in onViewCreated.
        binding.setViewModel((PrivacyPolicyFragmentViewModel) this.viewModel.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        PrivacyPolicyBinding binding2 = binding;
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "LayoutFragmentPrivacyPol\u2026cycleOwner\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PrivacyPolicyFragmentViewModel viewModel
                = (PrivacyPolicyFragmentViewModel) this.viewModel.getValue();
        // The value o is ignored; each emission pops back one destination on the NavController.
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), o ->
            NavHostFragment.findNavController(this).navigateUp()
        );
    }
}
