/*
 * Fragment screen that inflates the disclaimer layout with data binding and binds it to a view
 * model kept in this fragment's own ViewModelStore. Whenever the view model emits a navigation
 * event, the fragment navigates up one destination.
 */
package cz.ixbevex.flyio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.DisclaimerFragmentBinding;
import app.di.fragment.DisclaimerFragmentBase;

import cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DisclaimerFragment extends DisclaimerFragmentBase {

    /**
     * Built on the first getValue call; the store comes from this fragment via
     * FragmentOwnerProvider, and the null factory argument keeps the default factory.
     */
    public final Lazy viewModel =
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DisclaimerFragmentViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // Inflated with a null parent and no attach; the fragment manager adds the returned root
        // to the container.
        DisclaimerFragmentBinding binding =
            (DisclaimerFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_fragment_disclaimer,
                null, false, null);
        binding.setViewModel((DisclaimerFragmentViewModel) viewModel.getValue());
        // View lifecycle owner, so bound LiveData stops updating when this view is destroyed, even
        // if the fragment itself survives.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DisclaimerFragmentViewModel f =
            (DisclaimerFragmentViewModel) viewModel.getValue();

        // Registered for each new view and removed along with it; any value, whatever its content,
        // pops up one destination.
        f.navigationEvent.observe(this.getViewLifecycleOwner(), new Observer<Object>() {

            @Override
            public final void onChanged(Object t) {
                NavHostFragment.findNavController(DisclaimerFragment.
                    this).navigateUp();
            }
        });
    }
}
