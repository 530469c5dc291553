/*
 * Binds the explore screen, a map and a list that share one search field, to its view model. Nine
 * LiveData values are observed. Each change sets one bit in mDirtyFlags through onFieldChange, as
 * setViewModel (0x200) and a full rebind (0x400) also do, and requests a rebind. executeBindings
 * then reads and clears the bits, re-reads only the values whose bits are set and updates the
 * matching views. Clicks on the clear, map-type and lock buttons return through
 * IndexedClickListener to onIndexClick, which writes to the view model's LiveData and so triggers
 * the next pass. The included bottom sheet binding is invalidated, given the lifecycle owner and
 * executed alongside this one.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatedex.extensions.recyclerview.ExtendedRecyclerView;

import app.adapter.ExplorePlacesAdapter;
import app.explore.model.MapCameraComponent;
import app.explore.toggle.ExploreToggleListener;
import app.explore.toggle.IndexedClickListener;
import app.extensions.AppExtensionsKt;
import app.favorites.GpsState;
import app.loadstate.LoadState;
import app.map.camera.CameraMoveReason;
import app.map.overlay.MapItemOptions;
import app.map.type.MapType;
import app.map.views.ClusterItemsLoader;
import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel;
import cz.ixbevex.pgmeteo.BR;
import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.map.views.MapView;
import maps.api.components.LatLngBoundsComponent;
import maps.api.components.LatLngComponent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public class ExploreBindingImpl extends ExploreFragmentBinding implements IndexedClickListener.IndexedClickCallback, ExploreToggleListener.ExploreHost {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. The view in slot 1 includes the bottom-sheet layout, whose binding lands
        // in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_bottom_sheet_explore"}, new int[]{11}, new int[]{R.layout.layout_bottom_sheet_explore});
        // Slots 12 and 13 are the two toggle buttons, found by id because they carry no binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapToggleButton, 12);
        sViewsWithIds.put(R.id.listToggleButton, 13);
    }

    // pushes the edited search text back into viewModel.searchKeyword
    public InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called on each text change from SearchTextWatcher. The text is dropped when no view
            // model or no search LiveData is set.
            String text = ExploreBindingImpl.this.mboundView4.getText().toString();
            ExploreFragmentViewModel viewModel = ExploreBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchKeyword = viewModel.getSearchQuery();
                if (viewModelSearchKeyword != null) {
                    // This write makes the keyword observer set 0x20, and the next pass calls
                    // TextViewBindingAdapter.setText with the same text, which that adapter skips
                    // when the contents are equal. Typing therefore does not loop back into the
                    // field.
                    viewModelSearchKeyword.setValue(text);
                }
            }
        }
    };
    /**
     * Overwritten by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views reached only by slot: 1 wraps the included bottom sheet, 2 is shown with the list, 4
     * is the search field, 5 the clear-search icon, and 6 a container shown with the map.
     */
    public final FrameLayout mboundView1;
    public final FrameLayout mboundView2;
    public final EditText mboundView4;
    public final ImageView mboundView5;
    public final ConstraintLayout mboundView6;
    /**
     * mCallback1, mCallback2 and mCallback3 forward ids 1, 2 and 3 to onIndexClick from the
     * clear-search icon, the map-type button and the lock button. mCallback5 watches the toggle
     * group.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final MaterialButtonToggleGroup.OnButtonCheckedListener mCallback5;
    public final View.OnClickListener mCallback3;

    public ExploreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects fourteen slots using the include table and the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed fields, matching cases 0 to 8 in onFieldChange(). Slot 11 is the included bottom
        // sheet; slots 12 and 13 come from sViewsWithIds.
        super(bindingComponent, root, 9
                , (ItemCheckboxBinding) bindings[11]
                , (ViewAnimator) bindings[0]
                , (Button) bindings[13]
                , (Button) bindings[12]
                , (ExtendedRecyclerView) bindings[3]
                , (FloatingActionButton) bindings[8]
                , (FloatingActionButton) bindings[9]
                , (MapView) bindings[7]
                , (MaterialButtonToggleGroup) bindings[10]
        );
        // Registers the included binding as contained in this one, so its rebind requests are
        // scheduled through this binding.
        ViewDataBinding containedBinding = this.bottomSheetBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.contentAnimator.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.exploreList.setTag(null);
        this.mapTypeButton.setTag(null);
        this.lockButton.setTag(null);
        this.mapView.setTag(null);
        this.mapToggleGroup.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback5 = new ExploreToggleListener(this, 4);
        this.mCallback3 = new IndexedClickListener(this, 3);
        // Sets the full-rebind bit here and in the bottom sheet, so the first pass adds the text
        // watcher and listeners and reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone is enough for a full pass, since every value mask in executeBindings
            // includes it.
            mDirtyFlags = 1024L;
        }
        // The included binding is invalidated too, so both refresh in the same pass.
        bottomSheetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the included layout's LiveData observers tied to the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observer index to its own bit. The indexes are those passed to
        // updateLiveDataRegistration in executeBindings, apart from 2, which belongs to the bottom
        // sheet binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMap((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMapData((LiveData<List<MapItemOptions>>) object, fieldId);
            case 2 :
                return onChangeBottomSheetBinding((ItemCheckboxBinding) object, fieldId);
            case 3 :
                return onChangeViewModelLocationAvailability((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentGpsState((LiveData<GpsState>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchKeyword((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLiveCamera((LiveData<MapCameraComponent>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadState((LiveData<LoadState>) object, fieldId);
            case 8 :
                return onChangeViewModelMapType((LiveData<MapType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMap(LiveData<Boolean> ViewModelShowMap, int fieldId) {
        // fieldId 0 means the whole value changed. Other ids are ignored and return false. The
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapData(LiveData<List<MapItemOptions>> ViewModelMapData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetBinding(ItemCheckboxBinding BottomSheetBinding, int fieldId) {
        // Bit 0x4 lies outside every value mask in executeBindings, so only the closing
        // executePendingBindings call follows up on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationAvailability(LiveData<Boolean> ViewModelLocationAvailability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentGpsState(LiveData<GpsState> ViewModelCurrentGpsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(MutableLiveData<String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveCamera(LiveData<MapCameraComponent> ViewModelLiveCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(LiveData<LoadState> ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapType(LiveData<MapType> ViewModelMapType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable of this layout; any other id is not handled here.
        if (variableId == BR.viewModel) {
            setViewModel((ExploreFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ExploreFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every value mask, so the next pass re-reads all values from the new
            // view model and moves each observer onto its LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below hold the values applied to views. Each stays null, 0 or false when its
        // bit is clear, and the view it feeds is then left alone.
        ExploreFragmentViewModel viewModel = mViewModel;
        int viewModelNightMode;
        ExplorePlacesAdapter viewModelExploreAdapter;
        boolean viewModelLocationAvailabilityValue;
        Function1<MapItemOptions, Boolean> viewModelMarkerClickListener;
        LatLngBoundsComponent viewModelLiveCameraLatLngBounds;
        int checkedButtonId;
        Function1<CameraMoveReason, Unit> viewModelCameraMoveStartedListener;
        int clearSearchVisibility;
        int viewModelCurrentGpsStateIconRes;
        int viewModelLoadStateOrdinal;
        MapType viewModelMapTypeValue;
        String viewModelSearchKeywordValue;
        int mapVisibility;
        int listVisibility;
        LatLngComponent viewModelLiveCameraLatLng;
        List<MapItemOptions> viewModelMapDataValue;

        // The mask covers every bit but 0x4: 0x1 showMap, 0x2 map data, 0x8 location, 0x10 GPS
        // state, 0x20 keyword, 0x40 camera, 0x80 load state, 0x100 map type, 0x200 view model and
        // 0x400 full rebind. Each block's own mask includes 0x600, so a new view model or a full
        // rebind re-reads everything.
        if ((dirtyFlags & 0x7FBL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> viewModelShowMap = null;
                if (viewModel != null) {
                    // read viewModel.showMap
                    viewModelShowMap = viewModel.showMap;
                }
                // Observer indexes passed here match the cases in onFieldChange(): 0 showMap, 1 mapData, 3
                // location, 4 GPS, 5 keyword, 6 camera, 7 load state, 8 map type.
                updateLiveDataRegistration(0, viewModelShowMap);
                // safeUnbox turns a missing value into false, so with nothing set the list shows,
                // the map side hides and the list button is checked.
                boolean showMap = ViewDataBinding.safeUnbox(viewModelShowMap != null ? viewModelShowMap.getValue() : null);
                if (showMap) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
                // Example: showMap true gives mapVisibility VISIBLE, listVisibility GONE and the
                // map button checked; false swaps all three.
                mapVisibility = showMap ? View.VISIBLE : View.GONE;
                boolean hideMap = !showMap;
                checkedButtonId = showMap ? R.id.mapToggleButton : R.id.listToggleButton;
                if ((dirtyFlags & 0x601L) != 0) {
                    dirtyFlags |= hideMap ? 0x1000L : 0x800L;
                }
                listVisibility = hideMap ? View.VISIBLE : View.GONE;
            } else {
                // These stay 0 when neither showMap nor the view model changed; the 0x601 block
                // below is then skipped.
                checkedButtonId = 0;
                mapVisibility = 0;
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<List<MapItemOptions>> viewModelMapData = null;
                if (viewModel != null) {
                    // read viewModel.mapData
                    viewModelMapData = viewModel.getMapItems();
                }
                // Registering a different or null LiveData at the same index drops the observer on
                // the previous one. The other calls with indexes 3 to 8 below work the same way.
                updateLiveDataRegistration(1, viewModelMapData);
                if (viewModelMapData != null) {
                    viewModelMapDataValue = viewModelMapData.getValue();
                } else {
                    viewModelMapDataValue = null;
                }
            } else {
                viewModelMapDataValue = null;
            }
            // Adapter, night mode and the two map listeners are not observed. They are read only
            // when the view model is set or on a full rebind, and a null view model yields null
            // and 0.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelCameraMoveStartedListener = viewModel.getOnCameraMove();
                viewModelNightMode = viewModel.mapSettings.getNightMode();
                viewModelExploreAdapter = viewModel.getAdapter();
                viewModelMarkerClickListener = viewModel.getOnMarkerClick();
            } else {
                viewModelExploreAdapter = null;
                viewModelCameraMoveStartedListener = null;
                viewModelNightMode = 0;
                viewModelMarkerClickListener = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> viewModelLocationAvailability = null;
                if (viewModel != null) {
                    // read viewModel.locationAvailability
                    viewModelLocationAvailability = viewModel.isGpsEnabled();
                }
                updateLiveDataRegistration(3, viewModelLocationAvailability);
                // A missing value counts as false, which turns the map's my-location layer off
                // below.
                viewModelLocationAvailabilityValue = ViewDataBinding.safeUnbox(viewModelLocationAvailability != null ? viewModelLocationAvailability.getValue() : null);
            } else {
                viewModelLocationAvailabilityValue = false;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<GpsState> viewModelCurrentGpsState = null;
                if (viewModel != null) {
                    // read viewModel.currentGpsState
                    viewModelCurrentGpsState = viewModel.getGpsState();
                }
                updateLiveDataRegistration(4, viewModelCurrentGpsState);
                GpsState viewModelCurrentGpsStateValue = null;
                if (viewModelCurrentGpsState != null) {
                    viewModelCurrentGpsStateValue = viewModelCurrentGpsState.getValue();
                }
                // Without a GPS state value the icon resource is 0.
                if (viewModelCurrentGpsStateValue != null) {
                    // read viewModel.currentGpsState.getValue().iconRes
                    viewModelCurrentGpsStateIconRes = viewModelCurrentGpsStateValue.iconRes;
                } else {
                    viewModelCurrentGpsStateIconRes = 0;
                }
            } else {
                viewModelCurrentGpsStateIconRes = 0;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<String> viewModelSearchKeyword = null;
                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(5, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeywordValue = viewModelSearchKeyword.getValue();
                } else {
                    viewModelSearchKeywordValue = null;
                }
                // Trace: "" gives hasKeyword false and hides the clear icon; "abc" gives true and
                // shows it; a null value also gives true.
                boolean hasKeyword = !(viewModelSearchKeywordValue != null ? viewModelSearchKeywordValue.isEmpty() : false);
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= hasKeyword ? 0x40000L : 0x20000L;
                }
                // read viewModel.searchKeyword.getValue().empty ? View.GONE : View.VISIBLE
                clearSearchVisibility = hasKeyword ? View.VISIBLE : View.GONE;
            } else {
                viewModelSearchKeywordValue = null;
                clearSearchVisibility = 0;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<MapCameraComponent> viewModelLiveCamera = null;
                if (viewModel != null) {
                    // read viewModel.liveCamera
                    viewModelLiveCamera = viewModel.getCameraComponent();
                }
                updateLiveDataRegistration(6, viewModelLiveCamera);
                MapCameraComponent viewModelLiveCameraValue = null;
                if (viewModelLiveCamera != null) {
                    viewModelLiveCameraValue = viewModelLiveCamera.getValue();
                }
                // Position and bounds come from the same camera value and are both null without
                // one.
                if (viewModelLiveCameraValue != null) {
                    viewModelLiveCameraLatLng = viewModelLiveCameraValue.latLng;
                    viewModelLiveCameraLatLngBounds = viewModelLiveCameraValue.latLngBounds;
                } else {
                    viewModelLiveCameraLatLngBounds = null;
                    viewModelLiveCameraLatLng = null;
                }
            } else {
                viewModelLiveCameraLatLngBounds = null;
                viewModelLiveCameraLatLng = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<LoadState> viewModelLoadState = null;
                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.networkState;
                }
                updateLiveDataRegistration(7, viewModelLoadState);
                LoadState viewModelLoadStateValue = null;
                if (viewModelLoadState != null) {
                    viewModelLoadStateValue = viewModelLoadState.getValue();
                }
                // A missing load state gives ordinal 0, the animator's first child.
                if (viewModelLoadStateValue != null) {
                    viewModelLoadStateOrdinal = viewModelLoadStateValue.ordinal();
                } else {
                    viewModelLoadStateOrdinal = 0;
                }
            } else {
                viewModelLoadStateOrdinal = 0;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<MapType> viewModelMapType = null;
                if (viewModel != null) {
                    // read viewModel.mapType
                    viewModelMapType = viewModel.mapType;
                }
                updateLiveDataRegistration(8, viewModelMapType);
                // Without a map type value, null is passed to setMapTilesType below.
                if (viewModelMapType != null) {
                    viewModelMapTypeValue = viewModelMapType.getValue();
                } else {
                    viewModelMapTypeValue = null;
                }
            } else {
                viewModelMapTypeValue = null;
            }
        } else {
            viewModelSearchKeywordValue = null;
            viewModelMarkerClickListener = null;
            viewModelLiveCameraLatLng = null;
            listVisibility = 0;
            viewModelExploreAdapter = null;
            checkedButtonId = 0;
            viewModelLoadStateOrdinal = 0;
            mapVisibility = 0;
            clearSearchVisibility = 0;
            viewModelNightMode = 0;
            viewModelCameraMoveStartedListener = null;
            viewModelCurrentGpsStateIconRes = 0;
            viewModelMapDataValue = null;
            viewModelMapTypeValue = null;
            viewModelLiveCameraLatLngBounds = null;
            viewModelLocationAvailabilityValue = false;
        }
        // This block runs before the 0x400 block, so on the first pass the toggle group is checked
        // before mCallback5 is added to it.
        if ((dirtyFlags & 0x601L) != 0) {
            this.bottomSheetBinding.getRoot().setVisibility(mapVisibility);
            this.mboundView2.setVisibility(listVisibility);
            this.mboundView6.setVisibility(mapVisibility);
            this.mapToggleGroup.check(checkedButtonId);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The included binding stores the view model now and applies it when
            // executePendingBindings runs at the end of this pass.
            this.bottomSheetBinding.setViewModel(viewModel);
            this.exploreList.setAdapter(viewModelExploreAdapter);
            this.mapView.setNightMode(viewModelNightMode);
            this.mapView.setOnCameraMoveStartedListener(viewModelCameraMoveStartedListener);
            this.mapView.setOnMarkerClickListener(viewModelMarkerClickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Example: a load state with ordinal 1 shows the animator's child at index 1.
            this.contentAnimator.setDisplayedChild(viewModelLoadStateOrdinal);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSearchKeywordValue);
            this.mboundView5.setVisibility(clearSearchVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on a full rebind: it wires the two-way search text and attaches the fixed
            // listeners.
            EditText searchText = this.mboundView4;
            InverseBindingListener textAttrChanged = searchTextAttrChanged;
            TextWatcher newWatcher;
            if (textAttrChanged == null) {
                newWatcher = null;
            } else {
                newWatcher = new SearchTextWatcher(textAttrChanged);
            }
            // swap the text watcher tracked under R.id.textWatcher
            Object oldTag = searchText.getTag(R.id.textWatcher);
            searchText.setTag(R.id.textWatcher, newWatcher);
            TextWatcher oldWatcher = (TextWatcher) oldTag;
            // The previous watcher is removed before the new one is added, so repeated full
            // rebinds replace it rather than stacking listeners on the field.
            if (oldWatcher != null) {
                searchText.removeTextChangedListener(oldWatcher);
            }
            if (newWatcher != null) {
                searchText.addTextChangedListener(newWatcher);
            }
            this.mboundView5.setOnClickListener(mCallback1);
            this.exploreList.setHasFixedSize(true);
            this.mapTypeButton.setOnClickListener(mCallback2);
            this.lockButton.setOnClickListener(mCallback3);
            this.mapView.setAllGesturesEnabled(true);
            this.mapToggleGroup.addOnButtonCheckedListener(mCallback5);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.lockButton.setImageResource(viewModelCurrentGpsStateIconRes);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Position and bounds are always set together, both possibly null.
            this.mapView.setLatLng(viewModelLiveCameraLatLng);
            this.mapView.setLatLngBounds(viewModelLiveCameraLatLngBounds);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.mapView.setMapTilesType(viewModelMapTypeValue);
        }
        // A null list, with no view model or no value yet, adds nothing.
        if ((dirtyFlags & 0x602L) != 0 && viewModelMapDataValue != null) {
            MapView targetMapView = this.mapView;
            // With clustering on, the items go to a ClusterItemsLoader run once the map's cluster
            // manager exists. Otherwise each item is added to the map directly.
            if (targetMapView.getClusteringEnabled()) {
                AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(targetMapView.clusterManagerLiveData), new ClusterItemsLoader(targetMapView, viewModelMapDataValue));
            } else {
                Iterator<MapItemOptions> iterator = viewModelMapDataValue.iterator();
                while (iterator.hasNext()) {
                    targetMapView.addComponent(iterator.next());
                }
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Follows bit 0x8 or a view-model change only; the GPS lock state has no effect here.
            this.mapView.setMyLocationEnabled(viewModelLocationAvailabilityValue);
        }
        // Applies the included binding's pending changes, including any new view model, within
        // this same pass.
        bottomSheetBinding.executePendingBindings();
    }

    @Override
    public final void onIndexClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the clear-search icon, 2 the map-type button and 3 the lock button. Each
        // does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                ExploreFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Empties the keyword. Through observer 5 the next pass clears the field and,
                    // as an empty value, hides the clear icon.
                    AppExtensionsKt.asMutableLiveData(viewModel.getSearchQuery()).setValue("");
                }
                break;
            }
            case 2: {
                ExploreFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The next type comes from the stored setting's ordinal: 1 gives TERRAIN, 3
                    // gives HYBRID, and any other gives NORMAL.
                    MapType mapType = MapType.NORMAL;
                    int ordinal = viewModel.mapSettings.getMapType().ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 3) {
                            mapType = MapType.HYBRID;
                        }
                    } else {
                        mapType = MapType.TERRAIN;
                    }
                    // The LiveData write sets 0x100 and retiles the map on the next pass; the same
                    // type is then saved in mapSettings.
                    AppExtensionsKt.asMutableLiveData(viewModel.mapType).setValue(mapType);
                    viewModel.mapSettings.setMapType(mapType);
                }
                break;
            }
            case 3: {
                ExploreFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    GpsState nextState = GpsState.LOCKED;
                    GpsState off = GpsState.OFF;
                    // Without location permission the view model's request event fires and the GPS
                    // state is left unchanged.
                    if (!viewModel.hasLocationPermission()) {
                        AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(viewModel.locationRequestEvent));
                    } else {
                        // advance the GPS state and store the lock setting
                        MutableLiveData<GpsState> gpsState = AppExtensionsKt.asMutableLiveData(viewModel.getGpsState());
                        GpsState currentState = viewModel.getGpsState().getValue();
                        if (currentState != null) {
                            // Trace by current ordinal: 0 locks the location setting and moves to
                            // LOCKED; 1 unlocks it and moves to OFF; 2 moves to LOCKED; any other
                            // ordinal, or no value, moves to OFF.
                            int ordinal = currentState.ordinal();
                            if (ordinal == 0) {
                                viewModel.mapSettings.setLocationLocked(true);
                            } else if (ordinal != 1) {
                                if (ordinal != 2) {
                                    nextState = off;
                                }
                            } else {
                                viewModel.mapSettings.setLocationLocked(false);
                                nextState = off;
                            }
                        } else {
                            nextState = off;
                        }
                        // The write triggers observer 4 (bit 0x10), which updates the lock
                        // button's icon on the next pass.
                        gpsState.setValue(nextState);
                    }
                }
                break;
            }
        }
    }

    /**
     * Reports every edit of the search text to the two-way listener; the text itself is read by
     * the listener.
     */
    private static final class SearchTextWatcher implements TextWatcher {
        private final InverseBindingListener textAttrChanged;

        SearchTextWatcher(InverseBindingListener textAttrChanged) {
            this.textAttrChanged = textAttrChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires for programmatic setText as well as for typing, and both reach the listener.
            textAttrChanged.onChange();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
