/*
 * Shows the sub menu through data binding and gives the layout the fragment-scoped view model. The
 * view model's navigation and URL events become NavController navigations and browser launches.
 * The view model is created lazily on the first getValue, so onCreateView and onViewCreated share
 * one instance. Both observers are tied to the view lifecycle: they are dropped when the view is
 * destroyed and registered again when the view is recreated.
 */
package cz.ixbevex.flyio.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.SubMenuBinding;
import app.di.fragment.SubMenuFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.SubMenuFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Sub menu screen. Each item leads to another screen, a web page or an activity, as its view model
 * asks.
 */
public final class SubMenuFragment extends SubMenuFragmentBase {

    public SubMenuFragment() {
        super();
    }

    /**
     * Created on the first getValue() and kept in this fragment's own ViewModelStore.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SubMenuFragmentViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)),
            null
    );

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        SubMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_sub_menu, container, false);

        binding.setViewModel((SubMenuFragmentViewModel) this.viewModel.getValue());
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while the view lifecycle is at least started.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SubMenuFragmentViewModel viewModel
                = (SubMenuFragmentViewModel) this.viewModel.getValue();
        // navigate throws IllegalArgumentException if the directions name an action the current
        // destination does not have.
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), directions ->
                NavHostFragment.findNavController(this).navigate(directions)
        );
        // Each emitted URL is handed to openUrl on the main thread, where LiveData delivers it.
        viewModel.urlEvent.observe(getViewLifecycleOwner(), url -> openUrl(url));
    }

    private void openUrl(String url) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when a
        // URL event arrives.
        Context context = requireContext();

        // A false return means no browser handled the URL, so a toast is shown instead.
        if (!AppExtensionsKt.startWebBrowser(context, url)) {
            Toast.makeText(context, R.string.no_browser_client, Toast.LENGTH_LONG).show();
        }
    }
}
