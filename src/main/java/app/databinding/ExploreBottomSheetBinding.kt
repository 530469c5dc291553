/*
 * Binds an explore bottom sheet layout to a view model. The sheet's state and the selected place
 * flow in both directions through LiveData, and three views send clicks back to the view model.
 * setViewModel and onFieldChange set bits in a dirty-flag mask. executeBindings clears that mask
 * under a lock and refreshes only the groups whose bits were set. The state is read from and
 * written to the BottomSheetBehavior of the place container, so that container must carry one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import app.explore.modifyFavoriteItemInDb
import app.explore.toggle.IndexedClickListener
import app.map.component.PlaceComponents.PlaceComponent
import app.map.component.PlaceComponents
import app.extensions.asMutableLiveData
import app.extensions.setTextFromProvider
import app.about.sheet.BottomSheetFadeCallback
import app.about.sheet.BottomSheetStateCallback
import app.text.model.DynamicText
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel
import cz.ixbevex.pgmeteo.BR
import cz.ixbevex.pgmeteo.R
import kotlinx.coroutines.launch

/**
 * Built from the view array that mapBindings fills. Fixed slots pick the views handed to the base
 * binding, while slot 0 (the coordinator) and slot 1 (the divider) are kept in init.
 */
public class ExploreBottomSheetBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemCheckboxBinding(
    bindingComponent, root, 2,
    bindings[2] as ConstraintLayout,
    bindings[6] as MaterialCheckBox,
    bindings[3] as ImageView,
    bindings[5] as MaterialTextView,
    bindings[7] as View,
    bindings[4] as MaterialTextView
), IndexedClickListener.IndexedClickCallback {

    /**
     * Maps the inflated root into eight slots, and sViewsWithIds places the header background view
     * at slot 7.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    // Two-way binding: pushes the bottom sheet state back into the view model
    val bottomSheetListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writing this value comes back as flag 0x1, and the next pass finds the sheet already
            // in that state and leaves it alone.
            val state = BottomSheetBehavior.from(mapBSPlaceIconBottomSheet).state

            (viewModel as ExploreFragmentViewModel?)?.let { viewModel ->
                viewModel.bottomSheetState.value = state
            }
        }
    }

    // Dirty flags: 0x1 bottom sheet state, 0x2 place component, 0x4 view model, 0x8 listeners
    var mDirtyFlags: Long = -1L

    // The sheet callbacks stay registered for the binding's lifetime, so they are added once
    private var sheetCallbacksAdded = false

    // views
    val coordinatorLayout: CoordinatorLayout
    /**
     * Slot 1 is both the view that the sheet callbacks fade and the click target that hides the
     * sheet.
     */
    val mapBSPlaceTextDivider: View

    // The sheet's own names for the views the base binding holds
    val mapBSPlaceIconBottomSheet: ConstraintLayout get() = rootLayout
    val mapBSPlaceCheckboxIcon: MaterialCheckBox get() = checkBox
    val mapBSPlaceFlagIcon: ImageView get() = iconView
    val mapBSPlaceTextSubtitle: MaterialTextView get() = subtitleText
    val mapBSPlaceTextTitle: MaterialTextView get() = titleText

    // listeners
    val mCallback7: View.OnClickListener
    val mCallback5: View.OnClickListener
    val mCallback6: View.OnClickListener

    init {
        mapBSPlaceIconBottomSheet.setTag(null)
        mapBSPlaceCheckboxIcon.setTag(null)
        mapBSPlaceFlagIcon.setTag(null)
        mapBSPlaceTextSubtitle.setTag(null)
        mapBSPlaceTextTitle.setTag(null)
        this.coordinatorLayout = bindings[0] as CoordinatorLayout
        this.coordinatorLayout.setTag(null)
        this.mapBSPlaceTextDivider = bindings[1] as View
        this.mapBSPlaceTextDivider.setTag(null)

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this)

        // Each listener carries this binding and an index, and onIndexClick branches on those
        // numbers: 3 is the checkbox, 2 the subtitle and 1 the divider, as wired in
        // executeBindings.
        this.mCallback7 = IndexedClickListener(this, 3)
        this.mCallback5 = IndexedClickListener(this, 1)
        this.mCallback6 = IndexedClickListener(this, 2)

        // Schedules the first pass with flag 0x8, which lies in both 0xd and 0xe, so that pass
        // reads all data and installs the listeners.
        this.invalidateAll()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.mapBSPlaceHeaderBackground, 7)
        }
    }

    override fun executeBindings() {

        // Takes and clears the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        val state = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }

        val viewModel = this.viewModel

        // These defaults stay when a group is not refreshed or when the view model or its data is
        // null: state 0, no place, unchecked, image resource 0.
        var bottomSheetState = 0

        var placeComponent: PlaceComponent? = null
        var placeFavoriteCheckBoxText: DynamicText? = null
        var placeTitleText: DynamicText? = null
        var placeFavoriteCheckBoxChecked = false
        var countryFlagImage = 0

        if ((0xfL and state) != 0L) {

            // 0xd joins the sheet state, view model and listener bits. For example, flags 0x2
            // alone give 0 here but 0x2 with 0xe, so only the place is read.
            if ((state and 0xdL) != 0L) {

                val bottomSheetStateData = (viewModel as ExploreFragmentViewModel?)?.bottomSheetState
                // Slot 0 matches localFieldId 0 in onFieldChange, which sets bit 0x1 when this
                // LiveData changes.
                updateLiveDataRegistration(0, bottomSheetStateData)
                bottomSheetState = bottomSheetStateData?.value ?: 0
            }

            if ((state and 0xeL) != 0L) {

                val placeComponentData = (viewModel as ExploreFragmentViewModel?)?.placeComponent
                // Slot 1 matches localFieldId 1, which sets bit 0x2.
                updateLiveDataRegistration(1, placeComponentData)
                placeComponent = placeComponentData?.value

                if (placeComponent != null) {

                    placeFavoriteCheckBoxText = placeComponent.placeFavoriteCheckBoxText
                    placeFavoriteCheckBoxChecked = placeComponent.placeFavoriteCheckBoxChecked
                    placeTitleText = placeComponent.placeTitleText
                    countryFlagImage = placeComponent.countryFlagImage
                }
            }
        }

        if ((0xdL and state) != 0L) {

            // Only settled states can be set (dragging and settling throw), and only a change is
            // written, so the state the sheet reported itself is not set back.
            if (bottomSheetState in BottomSheetBehavior.STATE_EXPANDED..BottomSheetBehavior.STATE_HALF_EXPANDED &&
                BottomSheetBehavior.from(mapBSPlaceIconBottomSheet).state != bottomSheetState) {
                BottomSheetBehavior.from(mapBSPlaceIconBottomSheet).state = bottomSheetState
            }
        }

        // 0x8 is set only by invalidateAll. Listeners are set on each pass carrying it; the two
        // sheet callbacks are added on the first such pass only.
        if ((0x8L and state) != 0L) {

            // from throws IllegalArgumentException unless the container's layout params carry a
            // BottomSheetBehavior.
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(mapBSPlaceIconBottomSheet)
            if (!sheetCallbacksAdded) {
                behavior.addBottomSheetCallback(BottomSheetStateCallback(bottomSheetListener))
            }

            // listeners
            mapBSPlaceCheckboxIcon.setOnClickListener(this.mCallback7)
            mapBSPlaceTextSubtitle.setOnClickListener(this.mCallback6)
            mapBSPlaceTextDivider.setOnClickListener(this.mCallback5)

            // Initial dim view state; the fade callback keeps it in sync afterwards
            val view = mapBSPlaceTextDivider
            val behavior2 = BottomSheetBehavior.from(mapBSPlaceIconBottomSheet)
            when (behavior2.state) {
                BottomSheetBehavior.STATE_EXPANDED -> {

                    view.visibility = View.VISIBLE
                    view.alpha = 1f
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {

                    view.visibility = View.VISIBLE
                    view.alpha = 1f
                }
                BottomSheetBehavior.STATE_DRAGGING -> {

                    // a moving sheet keeps the current dim state
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                    view.visibility = View.VISIBLE
                    view.alpha = 1f
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                }
                else -> {

                    // Any other state, hidden included, removes the divider entirely.
                    view.alpha = 0f
                    view.visibility = View.GONE
                }
            }

            if (!sheetCallbacksAdded) {
                behavior2.addBottomSheetCallback(
                    BottomSheetFadeCallback(view))
            }
            // Set only after both checks, so the second add in the same pass still sees false.
            sheetCallbacksAdded = true
        }

        if ((state and 0xeL) != 0L) {

            if (mapBSPlaceCheckboxIcon.isChecked != placeFavoriteCheckBoxChecked) {
                mapBSPlaceCheckboxIcon.isChecked = placeFavoriteCheckBoxChecked
            }
            mapBSPlaceCheckboxIcon.setTextFromProvider(placeFavoriteCheckBoxText)
            mapBSPlaceFlagIcon.setImageResource(countryFlagImage)
            mapBSPlaceTextTitle.setTextFromProvider(placeTitleText)
        }
    }

    /**
     * True while any dirty bit is still set, that is, before executeBindings has cleared them.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Index 1 writes the hidden state, which reaches the behavior on the next pass because hidden
     * lies in the settable range. Index 2 opens the detail for the shown place, and index 3
     * toggles its favourite flag.
     */
    override fun onIndexClick(index: Int, view: View) {

        when (index) {
            1 -> {

                (viewModel as ExploreFragmentViewModel?)?.let { viewModel ->
                    viewModel.bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            2 -> {

                (viewModel as ExploreFragmentViewModel?)?.let { viewModel ->
                    viewModel.placeComponent.value?.let { placeState ->
                        viewModel.navigateToDetail(placeState.place.id)
                    }
                }
            }
            3 -> {

                (viewModel as ExploreFragmentViewModel?)?.let { viewModel ->
                    viewModel.placeComponent.value?.let { placeState ->

                        // toggle the favourite flag on a copy of the place
                        val place = placeState.place.copy(isInFavorites = placeState.place.isInFavorites.not())

                        viewModel.adapter.updatePlaceFavorite(placeId = place.id,
                        isFavorite = place.isInFavorites)

                        // This handler never awaits the launched database write, and
                        // viewModelScope cancels it if the view model is cleared.
                        viewModel.viewModelScope.launch {

                            modifyFavoriteItemInDb(viewModel, place)
                        }

                        // Replacing the value raises flag 0x2 through the binding's observer, so
                        // the next pass redraws the checkbox from the toggled place.
                        viewModel.placeComponent.asMutableLiveData().value =
                            PlaceComponent.fromPlace(place)
                    }
                }
            }
        }
    }

    /**
     * Replaces the mask with 0x8 rather than adding to it. Because 0x8 lies in every mask tested,
     * the next pass still refreshes all groups.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returns false for any variable id other than BR.viewModel, telling the caller that this
     * layout does not declare it.
     */
    public override fun setVariable(variableId: Int, value: Any?): Boolean {

        // BR.viewModel is the binding id of the viewModel variable
        when (variableId) {

            BR.viewModel -> {
                setViewModel(value as PlaceComponents?)
            }
            else -> {
                return false
            }
        }

        return true
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so the next pass rereads both LiveData of the new view
     * model and moves the observer registrations to them.
     */
    override fun setViewModel(viewModel: PlaceComponents?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Returning true makes ViewDataBinding request a rebind. Only field id 0 on slot 0 or 1
     * counts, setting 0x1 or 0x2, and anything else returns false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {

        when (localFieldId) {

            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }

        return false
    }
}
