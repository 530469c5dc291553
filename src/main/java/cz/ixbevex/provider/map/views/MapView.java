/*
 * Wraps the map view from its binding as a BaseMapView whose settings, listeners and markers can
 * be requested before the map exists. Most setters record the value in a field, wrap the change in
 * a small Function1, and pass it to observeOnce with filterNull of mapLiveData,
 * markerManagerLiveData or clusterManagerLiveData. attachMap fills those three LiveData in
 * onMapReady, the two managers before the map, and release sets all three back to null. The
 * constructor reads the styled attributes, pushes them through the same setters, then creates or
 * attaches the map according to lifecycleMode.
 */
package cz.ixbevex.provider.map.views;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.Polyline;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import app.extensions.AppExtensionsKt;
import cz.ixbevex.pgmeteo.R;
import app.provider.map.common.util.ext.MapExtensions;
import app.map.camera.CameraMoveReason;
import app.map.cluster.MarkerClusterItem;
import app.map.databinding.MapViewBindingBase;
import app.provider.map.google.model.LatLng;
import app.map.views.CameraBoundsMove;
import app.map.views.CameraBoundsSetter;
import app.map.views.ClusterSetup;
import app.map.views.MarkerClickListener;
import app.map.views.MarkerFilter;
import app.map.views.MapViewManageProvider;
import maps.api.components.LatLngBoundsComponent;
import maps.api.components.LatLngComponent;
import app.map.overlay.FloatPair;
import app.map.overlay.InfoWindowComponent;
import app.map.overlay.MapItemOptions;
import maps.api.components.polyline.PolylineComponent;
import app.map.type.CollectionGroup;
import app.map.type.MapType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapView extends BaseMapView {
    /**
     * Pixel padding read from the styled attributes and exposed through getLatLngBoundsPadding.
     * setLatLngBounds hands MapView.this to CameraBoundsSetter alongside the bounds.
     */
    public int latLngBoundsPadding;
    public boolean compassEnabled;
    /**
     * Read at call time by attachMap, addComponent and setOnMarkerClickListener to choose between
     * the cluster manager and the marker manager. Changing it later does not reroute components or
     * listeners that were already handled.
     */
    public boolean clusteringEnabled;
    public boolean myLocationButtonEnabled;
    public boolean mapToolbarEnabled;
    public boolean mapZoomControlsEnabled;
    public boolean myLocationEnabled;
    /**
     * Kept so addComponent can give it to marker collections created after
     * setOnMarkerClickListener was called.
     */
    public Function1<? super MapItemOptions, Boolean> markerClickListener;
    public final MapViewBindingBase binding;
    /**
     * Holds the map from onMapReady until release sets it to null. Every map setter hands
     * observeOnce filterNull of this LiveData together with its action.
     */
    public final MutableLiveData<GoogleMap> mapLiveData;
    public final MutableLiveData<MarkerManager> markerManagerLiveData;
    public final MutableLiveData<ClusterManager<MarkerClusterItem>> clusterManagerLiveData;
    /**
     * Polyline lists keyed by group. removeOverlays takes each polyline off the map, and release
     * empties the map.
     */
    public final Map<CollectionGroup, List<Polyline>> polylinesByComponent;
    /**
     * Starts as NORMAL and is replaced by the styled attribute when attributes are given.
     * onMapReady applies it to the new map.
     */
    public MapType mapTilesType;
    /**
     * A default padding, so the first setMapPadding call has something to compare against before
     * it skips unchanged values.
     */
    public MapPadding mapPadding;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.mapViewStyle, R.style.DefaultMapViewStyle);
        // Inflated and attached before any setter or lifecycle call runs, because attachMap and
        // every lifecycle forward go through binding.mapView.
        binding = MapViewBindingBase.inflate(LayoutInflater.from(context), this, true);
        mapLiveData = new MutableLiveData<>();
        markerManagerLiveData = new MutableLiveData<>();
        clusterManagerLiveData = new MutableLiveData<>();
        polylinesByComponent = new LinkedHashMap<>();
        mapTilesType = MapType.NORMAL;
        mapPadding = new MapPadding();
        // Without attributes, the defaults above stay in place and lifecycleMode and
        // interactiveMode keep whatever BaseMapView gave them.
        AttributeSet attributeSet = this.attributeSet;
        if (attributeSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.MapView,
                    defStyleAttr, defStyleRes);
            // Each enum constant is found by matching an integer attribute against its code or
            // value field. An integer that no constant carries throws NoSuchElementException
            // instead of falling back. When the attribute is unset, the default 0 is matched.
            int lifecycleModeCode = array.getInt(4, 0);
            LifecycleMode foundLifecycleMode = null;
            for (LifecycleMode mode : LifecycleMode.values()) {
                if (mode.code == lifecycleModeCode) {
                    foundLifecycleMode = mode;
                    break;
                }
            }
            if (foundLifecycleMode == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            lifecycleMode = foundLifecycleMode;
            int interactiveModeCode = array.getInt(2, 0);
            InteractiveMode foundInteractiveMode = null;
            for (InteractiveMode mode : InteractiveMode.values()) {
                if (mode.code == interactiveModeCode) {
                    foundInteractiveMode = mode;
                    break;
                }
            }
            if (foundInteractiveMode == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            interactiveMode = foundInteractiveMode;
            // Defaults to 1 when unset and is matched against MapType.value, the same int
            // MapTypeSetter later passes to setMapType.
            int mapTypeValue = array.getInt(9, 1);
            MapType foundMapType = null;
            for (MapType type : MapType.values()) {
                if (type.value == mapTypeValue) {
                    foundMapType = type;
                    break;
                }
            }
            if (foundMapType == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            // Going through the setters rather than the fields means each of them that has an
            // action also passes it to observeOnce. setClusteringEnabled and
            // setLatLngBoundsPadding only store their value.
            setMapTilesType(foundMapType);
            setCompassEnabled(array.getBoolean(1, false));
            setClusteringEnabled(array.getBoolean(0, false));
            setMyLocationEnabled(array.getBoolean(13, false));
            setMyLocationButtonEnabled(array.getBoolean(12, false));
            setMapToolbarEnabled(array.getBoolean(10, false));
            setMapZoomControlsEnabled(array.getBoolean(11, false));
            // getDimensionPixelSize already gives pixels, so the values are not scaled again.
            int paddingLeft = array.getDimensionPixelSize(7, 0);
            int paddingTop = array.getDimensionPixelSize(8, 0);
            int paddingRight = array.getDimensionPixelSize(6, 0);
            int paddingBottom = array.getDimensionPixelSize(5, 0);
            // MapPadding takes left, top, right, bottom. The styleable indices come in a different
            // order, so each side is read into a named local first. setMapPadding then applies the
            // padding only if it differs from the default built above.
            setMapPadding(new MapPadding(paddingLeft, paddingTop, paddingRight, paddingBottom));
            setLatLngBoundsPadding(array.getDimensionPixelSize(3, 0));
            // Recycled only after every attribute has been read; the TypedArray must not be
            // touched after this call.
            array.recycle();
        }
        // Ordinal 0 creates the map and ordinal 1 attaches it. Any other ordinal does neither
        // here, leaving both to calls from outside.
        int ordinal = lifecycleMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                attachMap();
            }
        } else {
            createMap(null);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    @Override
    public boolean getClusteringEnabled() {
        return clusteringEnabled;
    }

    @Override
    public boolean getCompassEnabled() {
        return compassEnabled;
    }

    @Override
    public int getLatLngBoundsPadding() {
        return latLngBoundsPadding;
    }

    @Override
    public MapPadding getMapPadding() {
        return mapPadding;
    }

    @Override
    public MapType getMapTilesType() {
        return mapTilesType;
    }

    @Override
    public boolean getMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    @Override
    public boolean getMapZoomControlsEnabled() {
        return mapZoomControlsEnabled;
    }

    @Override
    public boolean getMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    @Override
    public boolean getMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Function1<MapItemOptions, Boolean> getOnMarkerClickListener() {
        // The cast only narrows the generic view: a listener that accepts any supertype of
        // MapItemOptions also accepts MapItemOptions itself.
        return (Function1<MapItemOptions, Boolean>) markerClickListener;
    }

    @Override
    public void release() {
        // super.release runs first, while the managers are still set. After it, the three LiveData
        // are nulled and the polyline map emptied, and only attachMap sets the LiveData again.
        super.release();
        mapLiveData.setValue(null);
        markerManagerLiveData.setValue(null);
        clusterManagerLiveData.setValue(null);
        polylinesByComponent.clear();
    }

    /**
     * Takes every marker, cluster item and polyline off the map. Called from release, while the
     * managers are still held.
     */
    @Override
    public void removeOverlays() {
        MarkerManager markerManager = markerManagerLiveData.getValue();
        if (markerManager != null) {
            // Collections are looked up under every CollectionGroup name, the same ids
            // addComponent creates them with. Groups that never received a marker have no
            // collection and are skipped.
            for (CollectionGroup group : CollectionGroup.values()) {
                MarkerManager.Collection collection = markerManager.getCollection(group.name());
                if (collection != null) {
                    collection.clear();
                }
            }
        }
        ClusterManager<MarkerClusterItem> clusterManager = clusterManagerLiveData.getValue();
        if (clusterManager != null) {
            // cluster() runs after clearItems so the now empty item set is rendered on the map.
            clusterManager.clearItems();
            clusterManager.cluster();
        }
        // Each polyline is taken off the map, but the lists stay in polylinesByComponent until
        // release clears it.
        for (List<Polyline> polylines : polylinesByComponent.values()) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // SUPERCLASS
    @Override
    public void attachMap() {
        // Everything inside runs only when the map reports ready, and each attachMap call builds a
        // fresh pair of managers.
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(GoogleMap map) {
                // This runs before mapLiveData receives the map, so a type queued through
                // setMapTilesType is applied after the stored one.
                map.setMapType(MapView.this.getMapTilesType().value);
                // The cluster manager is built on this marker manager, so both draw onto the same
                // map through one set of collections.
                MarkerManager markerManager = new MarkerManager(map);
                ClusterManager<MarkerClusterItem> clusterManager =
                        new ClusterManager<>(MapView.this.getContext(), map, markerManager);
                // The cluster manager listens for camera idle so it can recluster after moves.
                // GoogleMap keeps a single idle listener, so a later setOnCameraIdleListener call
                // replaces this one.
                map.setOnCameraIdleListener(clusterManager);
                // Marker clicks are routed to the cluster manager only if clustering was enabled
                // at the moment the map became ready.
                if (MapView.this.getClusteringEnabled()) {
                    map.setOnMarkerClickListener(clusterManager);
                }
                // Both managers are published before the map, so an action given the map can
                // already read either manager from its LiveData.
                MapView.this.markerManagerLiveData.setValue(markerManager);
                MapView.this.clusterManagerLiveData.setValue(clusterManager);
                MapView.this.mapLiveData.setValue(map);
            }
        });
    }

    // The saved state is not forwarded to the map.
    @Override
    public void createMap(Bundle savedInstanceState) {
        binding.mapView.onCreate(null);
    }

    @Override
    public void destroyMap() {
        // These forwards should follow the underlying view's lifecycle order: onCreate, onStart
        // and onResume going up, then onPause, onStop and onDestroy going down.
        binding.mapView.onDestroy();
    }

    @Override
    public void pauseMap() {
        binding.mapView.onPause();
    }

    @Override
    public void resumeMap() {
        binding.mapView.onResume();
    }

    @Override
    public void startMap() {
        binding.mapView.onStart();
    }

    @Override
    public void stopMap() {
        binding.mapView.onStop();
    }

    /**
     * Adds one marker, routed by clusteringEnabled at call time. With clustering on it goes into
     * the cluster manager; otherwise it goes into a MarkerManager collection named after the
     * component's group. Exactly one action is passed to observeOnce per call, paired with
     * filterNull of the matching manager LiveData.
     */
    public void addComponent(final MapItemOptions component) {
        LiveData liveData;
        Function1 action;
        if (getClusteringEnabled()) {
            liveData = AppExtensionsKt.filterNull(clusterManagerLiveData);
            final class ClusterComponentAction extends MapViewManageProvider {
                @Override
                public Object invoke(Object o) {
                    ClusterManager manager = (ClusterManager) o;
                    // Icon 0 adds a plain MarkerClusterItem straight away. A component with an
                    // icon instead gets a ClusterSetup, built from this action and the manager,
                    // passed to observeOnce on filterNull of mapLiveData.
                    if (component.icon == 0) {
                        manager.addItem(new MarkerClusterItem(component));
                    } else {
                        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(MapView.this.mapLiveData),
                                new ClusterSetup(this, manager));
                    }
                    return Unit.INSTANCE;
                }

                public ClusterComponentAction() {
                    super(MapView.this, component);
                }
            }
            action = new ClusterComponentAction();
        } else {
            liveData = AppExtensionsKt.filterNull(markerManagerLiveData);
            final class MarkerComponentAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    MarkerManager manager = (MarkerManager) o;
                    // MapItemOptions.EMPTY adds nothing; the action still returns Unit like any
                    // other.
                    if (!Objects.equals(component, MapItemOptions.EMPTY)) {
                        String collectionId = component.collectionGroup.name();
                        MarkerManager.Collection collection = manager.getCollection(collectionId);
                        // A group's collection is created on first use and given the click
                        // listener stored at that moment. Collections that already exist get
                        // listener changes through setOnMarkerClickListener instead.
                        if (collection == null) {
                            collection = manager.newCollection(collectionId);
                            Function1<MapItemOptions, Boolean> onMarkerClickListener =
                                    MapView.this.getOnMarkerClickListener();
                            MarkerFilter filter = onMarkerClickListener != null
                                    ? new MarkerFilter(onMarkerClickListener) : null;
                            collection.setOnMarkerClickListener(filter != null ? new MarkerClickListener(filter) : null);
                        }
                        // In SINGLE mode each group holds at most one marker. For example, adding
                        // two components of the same group leaves only the second, because the
                        // collection is cleared before each add.
                        if (MapView.this.getInteractiveMode() == InteractiveMode.SINGLE) {
                            collection.clear();
                        }
                        MarkerOptions options = new MarkerOptions();
                        options.position(MapExtensions.toLatLng(component.position));
                        // Icon 0 keeps the default marker image; any other value is treated as a
                        // drawable resource and turned into a bitmap.
                        if (component.icon != 0) {
                            Context context = MapView.this.getContext();
                            options.icon(BitmapDescriptorFactory.fromBitmap(
                                    AppExtensionsKt.getBitmapFromDrawable(context, component.icon, 0, 2)));
                        }
                        InfoWindowComponent infoWindow = component.infoWindow;
                        if (infoWindow != null) {
                            // An empty title or snippet is left unset rather than set to an empty
                            // string.
                            if (infoWindow.title.length() > 0) {
                                options.title(infoWindow.title);
                            }
                            if (infoWindow.snippet.length() > 0) {
                                options.snippet(infoWindow.snippet);
                            }
                        }
                        FloatPair anchor = component.anchor;
                        if (anchor != null) {
                            options.anchor(anchor.first, anchor.second);
                        }
                        // The marker is added through the collection, so collection.clear() in
                        // SINGLE mode and in removeOverlays can remove it later.
                        Marker marker = collection.addMarker(options);
                        Object tag = component.tag;
                        if (tag != null) {
                            marker.setTag(tag);
                        }
                        // The info window is opened as soon as the marker is placed whenever the
                        // component carries an InfoWindowComponent.
                        if (component.infoWindow != null) {
                            marker.showInfoWindow();
                        }
                    }
                    return Unit.INSTANCE;
                }

                public MarkerComponentAction() {
                    super(1);
                }
            }
            action = new MarkerComponentAction();
        }
        AppExtensionsKt.observeOnce(liveData, action);
    }

    @Override
    public void setAllGesturesEnabled(boolean value) {
        // No field keeps this setting; only the action carries the value.
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new AllGesturesSetter(value));
    }

    @Override
    public void setClusteringEnabled(boolean value) {
        // Only stores the flag and passes no action, so managers that already exist and components
        // already added keep their routing.
        clusteringEnabled = value;
    }

    @Override
    public void setCompassEnabled(boolean value) {
        compassEnabled = value;
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new CompassEnabledSetter(value));
    }

    @Override
    public void setLatLng(LatLngComponent value) {
        // A null point is ignored and the camera stays where it is.
        if (value == null) {
            return;
        }
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new CameraLatLngSetter(value));
    }

    @Override
    public void setLatLngBounds(LatLngBoundsComponent value) {
        if (value == null) {
            return;
        }
        // CameraBoundsSetter receives this view and the bounds. invoke moves the camera with a
        // CameraBoundsMove built from this action and the map.
        final class LatLngBoundsAction extends CameraBoundsSetter {
            @Override
            public Object invoke(Object o) {
                GoogleMap map = (GoogleMap) o;
                MapExtensions.moveCamera(map, new CameraBoundsMove(this, map));
                return Unit.INSTANCE;
            }

            public LatLngBoundsAction() {
                super(MapView.this, value);
            }
        }
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new LatLngBoundsAction());
    }

    @Override
    public void setLatLngBoundsPadding(int value) {
        // Only stored; no action is passed to the map.
        latLngBoundsPadding = value;
    }

    @Override
    public void setMapPadding(MapPadding value) {
        // Compared with Objects.equals, so calling twice with equal padding passes only one
        // MapPaddingSetter.
        if (!Objects.equals(mapPadding, value)) {
            mapPadding = value;
            AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new MapPaddingSetter(value));
        }
    }

    @Override
    public void setMapTilesType(MapType value) {
        // The field is updated before the action is passed, so an onMapReady that runs later
        // applies the new type as well.
        mapTilesType = value;
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new MapTypeSetter(value));
    }

    @Override
    public void setMapToolbarEnabled(boolean value) {
        mapToolbarEnabled = value;
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new MapToolbarSetter(value));
    }

    @Override
    public void setMapZoomControlsEnabled(boolean value) {
        mapZoomControlsEnabled = value;
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new ZoomControlsSetter(value));
    }

    @Override
    public void setMyLocationButtonEnabled(boolean value) {
        myLocationButtonEnabled = value;
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new MyLocationButtonSetter(value));
    }

    @Override
    public void setMyLocationEnabled(boolean value) {
        // Returns without doing anything when the value is unchanged, so repeated calls with the
        // same flag pass no action.
        if (myLocationEnabled != value) {
            myLocationEnabled = value;
            // Only ACCESS_COARSE_LOCATION is checked. Without it, the field still changes but no
            // action is passed to the map, and a debug line is logged.
            if (AppExtensionsKt.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new MyLocationSetter(value));
            } else {
                Log.d(MapView.class.getSimpleName(), "missing location permission for enabling my location");
            }
        }
    }

    // -1 follows the system setting, 2 selects the night style, anything else the day style.
    @Override
    public void setNightMode(final int value) {
        final class NightModeAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                GoogleMap map = (GoogleMap) o;
                if (value != -1) {
                    if (value == 2) {
                        Context context = MapView.this.getContext();
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_night));
                    } else {
                        Context context = MapView.this.getContext();
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_day));
                    }
                } else {
                    // For -1, the night bits of the application context's configuration are read
                    // and setNightMode is called again with 2 or 1, which passes a second action
                    // rather than styling here. For example, UI_MODE_NIGHT_YES leads to
                    // setNightMode(2) and the night style.
                    MapView view = MapView.this;
                    Context context = view.getContext();
                    Context applicationContext = context.getApplicationContext();
                    Resources resources = applicationContext.getResources();
                    int uiNightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    boolean nightModeEnabled = uiNightMode == Configuration.UI_MODE_NIGHT_YES;
                    view.setNightMode(nightModeEnabled ? 2 : 1);
                }
                return Unit.INSTANCE;
            }

            public NightModeAction() {
                super(1);
            }
        }
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new NightModeAction());
    }

    @Override
    public void setOnCameraIdleListener(Function0<Unit> callback) {
        // Not stored in a field: each call passes a fresh setter, and a null callback clears the
        // map's listener. The four listener setters below work the same way.
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new CameraIdleSetter(callback));
    }

    @Override
    public void setOnCameraMoveCanceledListener(Function0<Unit> callback) {
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new CameraMoveCanceledSetter(callback));
    }

    @Override
    public void setOnCameraMoveListener(Function0<Unit> callback) {
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new CameraMoveSetter(callback));
    }

    @Override
    public void setOnCameraMoveStartedListener(Function1<? super CameraMoveReason, Unit> listener) {
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new CameraMoveStartedSetter(listener));
    }

    @Override
    public void setOnMapClickListener(Function1<? super LatLng, Unit> listener) {
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new MapClickSetter(listener));
    }

    @Override
    public void setOnMarkerClickListener(Function1<? super MapItemOptions, Boolean> listener) {
        // Stored first so that collections addComponent creates later get the new listener as
        // well.
        this.markerClickListener = listener;
        LiveData liveData;
        Function1 action;
        // Routed by clusteringEnabled at call time, just as addComponent is. The marker path only
        // reaches collections that exist in the manager when the action runs.
        if (getClusteringEnabled()) {
            liveData = AppExtensionsKt.filterNull(clusterManagerLiveData);
            action = new ClusterItemClickSetter(listener);
        } else {
            liveData = AppExtensionsKt.filterNull(markerManagerLiveData);
            action = new MarkerClickListenerSetter(listener);
        }
        AppExtensionsKt.observeOnce(liveData, action);
    }

    @Override
    public void setOnPolylineClickListener(Function1<? super PolylineComponent, Unit> listener) {
        // Not stored: a fresh PolylineClickSetter is passed per call, and a null listener clears
        // the map's polyline listener.
        AppExtensionsKt.observeOnce(AppExtensionsKt.filterNull(mapLiveData), new PolylineClickSetter(listener));
    }
}
