package cz.ixbevex.provider.common.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.common.about.vm.AboutFragmentViewModel;

import app.about.common.base.binding.LayoutFragmentAboutBinding;
import app.about.inject.BaseAboutFragment;
import app.extensions.AppExtensionsKt;

import j.n.b.m_2;
import j.r.v;

import m.d;
import m.r.b.o_2;

public final class AboutFragment extends BaseAboutFragment {
    public final d viewModel$delegate;
    
    public AboutFragment() {
        // The view model lives in this fragment's own store. FragmentProvider yields the fragment
        // and ViewModelStoreProvider reads its store.
        viewModel$delegate = j.h.b.d.r(this, o_2.a(AboutFragmentViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The fragment host attaches the returned root.
        final LayoutFragmentAboutBinding binding = (LayoutFragmentAboutBinding) ViewDataBinding.h(inflater, R.layout.layout_fragment_about, null, false, null);
        binding.setViewModel((AboutFragmentViewModel) this.viewModel$delegate.getValue());
        binding.r(this.getViewLifecycleOwner());
        final View root = binding.f;
        return root;
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AboutFragmentViewModel vm = (AboutFragmentViewModel) this.viewModel$delegate.getValue();
        vm.clickEvents.e(this.getViewLifecycleOwner(), new AboutFragmentObserver<>(0, this));
        vm.navigationEvents.e(this.getViewLifecycleOwner(), new AboutFragmentObserver<>(1, this));
        // The emitted string is opened as a URL in a web browser, not shown as a toast.
        vm.toastMessage.e(this.getViewLifecycleOwner(), (v<? super String>) it -> {
            final String url = (String) it;
            final m_2 activity = requireActivity();
            AppExtensionsKt.startWebBrowser(activity, url);
        });
    }
}
