/*
 * Shows the favorites screen, bound through data binding to a FavoritesFragmentViewModel that
 * lives in this fragment's own ViewModelStore, reached through the two producer classes. onCreate
 * registers the view model as a lifecycle observer and sends the activity's back presses to its
 * back callback; onDestroy removes the observer and drops the binding. onCreateView inflates the
 * layout and hands it the view model. onViewCreated subscribes to the view model's navigation,
 * place-opening and empty-state streams. The empty-state stream animates a morph between a
 * floating button and a card inside the placeholder layout.
 */
package cz.ixbevex.flyio.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.TransitionManager;

import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

import app.databinding.FabCardBinding;
import app.databinding.FavoritesBinding;
import app.di.fragment.FavoritesFragmentBase;
import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.viewmodels.FavoritesFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FavoritesFragment extends FavoritesFragmentBase {

    public FavoritesFragment() {
        super();
    }

    /**
     * Set in onCreateView and cleared in onDestroy; the empty-state observer checks it for null
     * before touching any view.
     */
    public FavoritesBinding binding;
    /**
     * Built on the first getValue(). The store producer asks the owner producer for this fragment,
     * so the instance belongs to this fragment's store rather than the activity's; the null
     * argument leaves the default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(FavoritesFragmentViewModel.class),
            new FavoritesFragmentViewModelStoreProducer(
                new FavoritesFragmentOwnerProducer(this)
            ),
            null
    );

    /**
     * Every call reads the same Lazy, so all callers in the fragment share one view model
     * instance.
     */
    public final FavoritesFragmentViewModel getViewModel() {
        return (FavoritesFragmentViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model gets this fragment's lifecycle events until onDestroy removes it again.
        getLifecycle().addObserver(getViewModel());
        ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Passing this fragment as the owner ties the back callback to its lifecycle: the
        // dispatcher only routes back presses to it while the fragment is at least started, and
        // drops it when the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this, getViewModel().getBackCallback());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(getViewModel());
        binding = null;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_favorites, null, false);
        FavoritesBinding binding = this.binding;
        binding.setViewModel(getViewModel());
        // The view lifecycle owner lets bound LiveData stop updating views once the view is
        // destroyed, even while the fragment itself still exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        FavoritesBinding binding2 = binding;
        return binding2.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FavoritesFragmentViewModel vm = getViewModel();
        // Each navigation action the view model emits goes to the NavController found from this
        // fragment.
        vm.navigationEvent.observe(getViewLifecycleOwner(), action ->
                NavHostFragment.findNavController(this).navigate(action)
        );
        // A place request is passed, with this fragment, to the navigateToPgPlace extension.
        vm.openPlaceEvent.observe(getViewLifecycleOwner(), pgPlaceFragmentArg -> {
            FavoritesFragment it = FavoritesFragment.this;
            Intrinsics.checkNotNullExpressionValue(pgPlaceFragmentArg, "it");
            AppExtensionsKt.navigateToPgPlace(it, pgPlaceFragmentArg);
        } );
        vm.getEmptyState().observe(getViewLifecycleOwner(), isEmpty -> {
            FavoritesBinding binding = this.binding;
            // Both early returns skip the animation when the view is gone or the placeholder
            // binding is absent.
            if (binding == null) return;
            FabCardBinding fabFrameBinding = binding.layoutPlaceholder;
            if (fabFrameBinding == null) return;
            // The button's tag records View.GONE when the list is empty and View.VISIBLE
            // otherwise; this tag is only written here.
            fabFrameBinding.fab.setTag(isEmpty ? View.GONE : View.VISIBLE);

            // For isEmpty = true the morph runs from the fab to the card; for false it runs from
            // the card back to the fab.
            View startView = isEmpty ? fabFrameBinding.fab : fabFrameBinding.cardView;
            View endView = isEmpty ? fabFrameBinding.cardView : fabFrameBinding.fab;

            MaterialContainerTransform transform = new MaterialContainerTransform();
            transform.setStartView(startView);
            transform.setEndView(endView);
            // Targeting only the end view keeps the transform from running on every other change
            // inside rightFrame.
            transform.addTarget(endView);
            transform.setPathMotion(new MaterialArcMotion());
            // 400 ms along an arc; the transparent scrim leaves what is behind the morph undimmed.
            transform.setDuration(400L);
            transform.setScrimColor(Color.TRANSPARENT);

            // beginDelayedTransition captures rightFrame's current state and animates the changes
            // that happen in it before the next frame.
            TransitionManager.beginDelayedTransition(fabFrameBinding.rightFrame, transform);
        });
    }
}
