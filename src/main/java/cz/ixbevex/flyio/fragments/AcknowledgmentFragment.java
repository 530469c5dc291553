/*
 * Fragment screen that inflates the acknowledgment layout with data binding and binds it to a view
 * model kept in this fragment's own ViewModelStore. The view model also observes the fragment
 * lifecycle from onCreate to onDestroy. Two view-model events drive the screen: a navigation event
 * pops up one destination, and a URL event opens the address in a web browser, showing a long
 * toast when startWebBrowser reports failure.
 */
package cz.ixbevex.flyio.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.AcknowledgmentFragmentBinding;
import app.di.fragment.AcknowledgmentFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.AcknowledgmentFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * A simple [Fragment] subclass.
 */
public final class AcknowledgmentFragment extends AcknowledgmentFragmentBase {

    /**
     * Created on the first getValue call; the store comes from this fragment through
     * FragmentOwnerProvider, so the view model is not shared with the activity, and the trailing
     * null leaves the default factory in place.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AcknowledgmentFragmentViewModel.class), 
        new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the view model register its network callback while this fragment is resumed.
        this.getLifecycle().addObserver((AcknowledgmentFragmentViewModel) viewModel.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in onCreate, so the view model stops receiving this
        // fragment's lifecycle events.
        this.getLifecycle().removeObserver((AcknowledgmentFragmentViewModel) viewModel.getValue());
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with a null parent and attachToParent false; the fragment manager attaches the
        // returned root itself.
        AcknowledgmentFragmentBinding binding = (AcknowledgmentFragmentBinding) DataBindingUtil.inflate(
            inflater, R.layout.layout_fragment_acknowledgment, null, false,
            null);
        binding.setViewModel((AcknowledgmentFragmentViewModel) viewModel.getValue());
        // Uses the view lifecycle owner rather than the fragment, so bound LiveData stops updating
        // once the view is destroyed, even while the fragment stays on the back stack.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AcknowledgmentFragmentViewModel f = (AcknowledgmentFragmentViewModel)
            viewModel.getValue();

        // Tied to the view lifecycle, so each recreated view registers one observer and the old
        // one is dropped with the old view.
        f.navigationEvent
            .observe(this.getViewLifecycleOwner(), new Observer<Object>() {

            @Override
            public final void onChanged(Object t) {
                // Any emitted value, whatever its content, navigates up one destination.
                NavHostFragment.findNavController(AcknowledgmentFragment.
                    this).navigateUp();
            }
        });

        f.getUrlEvents().observe(
            this.getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object t) {
                // The event payload must be a String; any other type throws ClassCastException.
                String url = (String) t;
                AcknowledgmentFragment.this.openUrl(
                    url);
            }
        });
    }

    private void openUrl(String url) {
        Context requireContext = this.requireContext();

        // When startWebBrowser returns false, the user gets a long toast instead of a browser.
        if (!AppExtensionsKt.startWebBrowser(requireContext, url) ) {
            Toast.makeText(requireContext, R.string.no_browser_client, Toast.LENGTH_LONG).show();
        }
   }
}
