package cz.ixbevex.flyio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.DisclaimerFragmentBinding;
import app.di.fragment.DisclaimerFragmentBase;

import cz.ixbevex.flyio.viewmodels.DisclaimerFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import j.r.v;

import m.d;
import m.r.b.o_2;

public final class DisclaimerFragment extends DisclaimerFragmentBase {

    /**
     * The store comes from this fragment via FragmentOwnerProvider, so the ViewModel is kept per
     * fragment.
     */
    public final d viewModel =
        j.h.b.d.r(this, o_2.a(DisclaimerFragmentViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        DisclaimerFragmentBinding binding =
            (DisclaimerFragmentBinding) ViewDataBinding.h(inflater, R.layout.layout_fragment_disclaimer,
                null, false, null);
        binding.setViewModel((DisclaimerFragmentViewModel) viewModel.getValue());
        // Uses the view lifecycle owner, which ends at onDestroyView rather than at fragment
        // destroy.
        binding.r(this.getViewLifecycleOwner());

        return binding.f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DisclaimerFragmentViewModel f =
            (DisclaimerFragmentViewModel) viewModel.getValue();

        // Registered against the view lifecycle, so each recreated view observes afresh.
        f.navigationEvent.e(this.getViewLifecycleOwner(), new v<Object>() {

            @Override
            public final void d(Object t) {
                // Any navigation event makes the same call; its payload is ignored.
                j.h.b.d.u(DisclaimerFragment.
                    this).h();
            }
        });
    }
}
