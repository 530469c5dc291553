package cz.ixbevex.flyio.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.databinding.AcknowledgmentFragmentBinding;
import app.di.fragment.AcknowledgmentFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import j.r.v;

import m.d;
import m.r.b.o_2;

/**
 * A simple [Fragment] subclass.
 */
public final class AcknowledgmentFragment extends AcknowledgmentFragmentBase {

    /**
     * The store comes from this fragment via FragmentOwnerProvider, so the ViewModel is kept per
     * fragment, not per activity.
     */
    public final d viewModel = j.h.b.d.r(this, o_2.a(AcknowledgmentFragmentViewModel.class), 
        new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        AcknowledgmentFragmentBinding binding = (AcknowledgmentFragmentBinding) ViewDataBinding.h(
            inflater, R.layout.layout_fragment_acknowledgment, null, false,
            null);
        binding.setViewModel((AcknowledgmentFragmentViewModel) viewModel.getValue());
        // The view lifecycle owner ends at onDestroyView, not when the fragment is destroyed.
        binding.r(this.getViewLifecycleOwner());

        return binding.f;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AcknowledgmentFragmentViewModel f = (AcknowledgmentFragmentViewModel)
            viewModel.getValue();

        f.navigationEvent
            .e(this.getViewLifecycleOwner(), new v<Object>() {

            @Override
            public final void d(Object t) {
                // Every navigation event makes the same call; its payload is ignored.
                j.h.b.d.u(AcknowledgmentFragment.
                    this).h();
            }
        });

        f.openUrlEvent.e(
            this.getViewLifecycleOwner(), new v() {

            @Override
            public void d(Object t) {
                // The payload must be a String, or the cast throws ClassCastException.
                String url = (String) t;
                AcknowledgmentFragment.this.openUrl(
                    url);
            }
        });
    }

    private void openUrl(String url) {
        Context requireContext = this.requireContext();

        // A false return means no browser handled the URL, so a toast is shown instead.
        if (!AppExtensionsKt.startWebBrowser(requireContext, url) ) {
            Toast.makeText(requireContext, R.string.no_browser_client, Toast.LENGTH_LONG).show();
        }
   }
}
