/*
 * Shows the about screen by building its data-bound layout around an AboutFragmentViewModel and
 * reacting to three LiveData streams from it. The view model is looked up lazily in this
 * fragment's own ViewModelStore, reached through ViewModelStoreProvider wrapping FragmentProvider.
 * Click and navigation events go to AboutFragmentObserver. Each toastMessage string is passed as a
 * URL to startWebBrowser.
 */
package cz.ixbevex.provider.common.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel;

import app.about.binding.AboutFragmentBinding;
import app.about.inject.BaseAboutFragment;
import app.extensions.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class AboutFragment extends BaseAboutFragment {
    public final Lazy viewModel$delegate;
    
    public AboutFragment() {
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AboutFragmentViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final AboutFragmentBinding binding = (AboutFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_fragment_about, null, false);
        binding.setViewModel((AboutFragmentViewModel) this.viewModel$delegate.getValue());
        // Binding to the view lifecycle makes LiveData expressions in the layout stop updating
        // once the view is destroyed, even while the fragment lives on.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        final View root = binding.getRoot();
        return root;
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AboutFragmentViewModel vm = (AboutFragmentViewModel) this.viewModel$delegate.getValue();
        // Observers are tied to the view lifecycle, so they are removed with the view and a
        // recreated view does not stack duplicates.
        vm.clickEvents.observe(this.getViewLifecycleOwner(), new AboutFragmentObserver<>(0, this));
        vm.navigationEvents.observe(this.getViewLifecycleOwner(), new AboutFragmentObserver<>(1, this));
        vm.toastMessage.observe(this.getViewLifecycleOwner(), (Observer<? super String>) it -> {
            final String url = (String) it;
            final FragmentActivity activity = requireActivity();
            AppExtensionsKt.startWebBrowser(activity, url);
        });
    }
}
