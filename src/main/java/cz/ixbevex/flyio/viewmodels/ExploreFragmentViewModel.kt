/*
 * Loads places from the repository and shows them both as map pins and as a searchable list, and
 * steers the map camera from GPS state and place bounds. loadData collects the repository flow: it
 * fills mapItems, stores the bounding box of all places in mapBounds and refills the adapter.
 * configureCameraComponent merges gpsState, userLocation and mapBounds into one camera target.
 * Search filtering, bottom-sheet back handling and location collection start only after onCreate
 * has been called with a lifecycle owner. The preference listener is registered in init and
 * unregistered in onCleared.
 */
package cz.ixbevex.flyio.viewmodels

import android.app.Application
import android.content.SharedPreferences
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.adapter.ExplorePlacesAdapter
import app.adapter.ExplorePlacesAdapter.PlaceActionListener
import app.map.component.PlaceComponents
import app.map.component.PlaceComponents.PlaceComponent
import app.explore.model.MapCameraComponent
import app.explore.selectPlace
import favorites.data.FavoritesDao
import app.favorites.GpsState
import app.di.fragment.ExploreDetailNavAction
import app.preferences.PreferencesManager
import app.map.camera.CameraMoveReason
import maps.api.components.LatLngBounds
import maps.api.components.LatLngBoundsComponent
import maps.api.components.LatLngComponent
import app.map.overlay.MapItemOptions
import app.map.type.MapType
import app.map.config.MapDefaults
import app.provider.map.google.model.LatLng as LatLng2
import location.managers.LocationManager
import cz.ixbevex.flyio.fragments.args.ExploreDetailFragmentArg
import cz.ixbevex.flyio.service.data.PgPlaceMin
import cz.ixbevex.flyio.service.repository.PgRepository
import cz.ixbevex.pgmeteo.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.extensions.asLiveEvent
import app.extensions.asMutableLiveData

/**
 * Acts as the adapter's PlaceActionListener and as a listener for changes to the map preferences.
 */
class ExploreFragmentViewModel(
    application: Application,
    val favoritesDao: FavoritesDao,
    private val pgRepository: PgRepository,
    val locationManager: LocationManager,
    @JvmField val mapSettings: PreferencesManager,
) : BaseLocationFragmentViewModel(application),
    PlaceComponents,
    PlaceActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Wraps the id in a detail argument and an action, then publishes it once through the
     * inherited navigationEvent.
     */
    fun navigateToDetail(id: Int) {
        val arg = ExploreDetailFragmentArg(id)
        val action = ExploreDetailNavAction(arg)

        navigationEvent.asLiveEvent().value = action
    }

    /**
     * Holds the coroutine that feeds userLocation; it is cancelled before a new one starts, so at
     * most one collector writes locations at a time.
     */
    private var locationJob: Job? = null

    /**
     * Updates the adapter at once and writes to the DAO afterwards in the background, so the list
     * shows the new flag before the write has finished.
     */
    override fun onFavoriteClick(item: PgPlaceMin) {
        val place = item.copy(isInFavorites = !item.isInFavorites)
        adapter.updatePlaceFavorite(place.id, place.isInFavorites)
        viewModelScope.launch {
            favoritesDao.setFavorite(place.id, place.isInFavorites)
        }
    }

    override fun onPlaceClick(item: PgPlaceMin) {
        navigateToDetail( item.id)
    }

    /**
     * Pairs with the registration in init, so the preference store stops calling this view model
     * once it is cleared.
     */
    override fun onCleared() {
        mapSettings.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onNetworkAvailable() {
        loadData()
    }

    /**
     * Only the list-by-default key is handled; a null key never matches, and showMap is set to the
     * inverse of the stored preference.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            mapSettings.getExplorerListByDefaultPrefKey() ->
                showMap.asMutableLiveData().value = !mapSettings.isListByDefault()
        }
    }

    @JvmField val showMap: LiveData<Boolean> =
        MutableLiveData(!mapSettings.isListByDefault())

    @JvmField val mapType: LiveData<MapType> = MutableLiveData(mapSettings.getMapType())
    /**
     * Starts LOCKED only when the saved preference is locked and location permission is held,
     * otherwise OFF.
     */
    val gpsState: LiveData<GpsState> = MutableLiveData(
        if (mapSettings.isLocationLocked() && hasLocationPermission()) {
            GpsState.LOCKED
        } else {
            GpsState.OFF
        }
    )
    val userLocation = MutableLiveData<LatLng2?>(null)
    private val mapBounds: LiveData<LatLngBoundsComponent> = MutableLiveData(MapDefaults.defaultBounds)
    /**
     * True for both LOCKED and UNLOCKED.
     */
    val isGpsEnabled: LiveData<Boolean> = gpsState.map { it != GpsState.OFF }
    val mapItems: LiveData<List<MapItemOptions>> = MutableLiveData(emptyList())
    /**
     * Declared after gpsState, userLocation and mapBounds because configureCameraComponent adds
     * those as sources and they must already be initialised.
     */
    val cameraComponent: LiveData<MapCameraComponent> = configureCameraComponent()
    /**
     * Only markers tagged with a PgPlaceMin select a place; other tags are ignored, and the lambda
     * returns false in every case.
     */
    val onMarkerClick: ((MapItemOptions) -> Boolean) =
        { item ->
            when (val data = item.tag) {
                is PgPlaceMin -> {
                    viewModelScope.launch { selectPlace(this@ExploreFragmentViewModel, data) }
                }
            }
            false
        }

    /**
     * A user gesture while LOCKED drops to UNLOCKED, which yields an empty camera component and,
     * through the gpsState observer, cancels location collection.
     */
    val onCameraMove: ((CameraMoveReason) -> Unit) =
        { reason ->
            if (reason == CameraMoveReason.GESTURE && gpsState.value == GpsState.LOCKED) {
                gpsState.asMutableLiveData().value = GpsState.UNLOCKED
            }
        }

    val searchQuery = MutableLiveData("")
    val adapter = ExplorePlacesAdapter(this)

    /**
     * Starts disabled, and the bottomSheetState observer in onCreate toggles it.
     */
    val backCallback = object : OnBackPressedCallback(
        false
    ) {
        override fun handleOnBackPressed() {
            // Any non-5 state keeps the callback enabled; pressing back returns to level 5, which
            // the observer in onCreate turns into a disabled callback.
            bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Value 5 is the top level; any other value enables [backCallback].
     */
    val bottomSheetState = MutableLiveData(BottomSheetBehavior.STATE_HIDDEN)

    /**
     * Assigned in init and reset to DEFAULT whenever the sheet is hidden.
     */
    val placeComponent: LiveData<PlaceComponent>

    /**
     * Runs after every property initialiser above it, so loadData can already use mapItems,
     * mapBounds and adapter; moving this block higher would reach fields that are still null.
     */
    init {
        placeComponent = MutableLiveData(PlaceComponent.DEFAULT)
        loadData()
        mapSettings.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Combines the GPS state, the user location and the map bounds into the camera target.
     * Nothing is emitted until each of the three sources has emitted at least once.
     */
    private fun configureCameraComponent(): LiveData<MapCameraComponent> {
        // Separate flags are needed because userLocation may legitimately be null, so a null value
        // cannot mean that a source has not emitted yet.
        val cameraComponent = MediatorLiveData<MapCameraComponent>()
        var firstSource = false
        var firstValue: GpsState? = null
        var secondSource = false
        var secondValue: LatLng2? = null
        var thirdSource = false
        var thirdValue: LatLngBoundsComponent? = null

        // With LOCKED and a location such as (50.1, 14.4), the camera targets that point with 10f
        // and true and gets no bounds. With LOCKED and no location, the result is the same as OFF:
        // bounds only. UNLOCKED gives a default-constructed component.
        val onChanged = { state: GpsState, latLng: LatLng2?, latLngBounds: LatLngBoundsComponent ->
            when (state) {
                GpsState.OFF ->
                    MapCameraComponent(null, latLngBounds)
                GpsState.LOCKED ->
                    when (latLng) {
                        null ->
                            MapCameraComponent(null, latLngBounds)
                        else ->
                            MapCameraComponent(LatLngComponent(latLng, 10f, true), null)
                    }
                GpsState.UNLOCKED ->
                    MapCameraComponent()
            }
        }

        // All three sources have initial values, so once the mediator becomes active the first
        // emission comes as soon as the last of the three delivers.
        cameraComponent.addSource(gpsState) { value ->
            firstValue = value
            firstSource = true
            if (secondSource && thirdSource) {
                cameraComponent.value = onChanged(firstValue!!, secondValue, thirdValue!!)
            }
        }
        cameraComponent.addSource(userLocation) { value ->
            secondValue = value
            secondSource = true
            if (firstSource && thirdSource) {
                cameraComponent.value = onChanged(firstValue!!, secondValue, thirdValue!!)
            }
        }
        cameraComponent.addSource(mapBounds) { value ->
            thirdValue = value
            thirdSource = true
            if (firstSource && secondSource) {
                cameraComponent.value = onChanged(firstValue!!, secondValue, thirdValue!!)
            }
        }
        return cameraComponent
    }

    /**
     * Called from init and on every network recovery; each call launches a new collection of the
     * repository flow.
     */
    private fun loadData() {
        viewModelScope.launch {
            pgRepository.getAllPgPlaces()
                .onEach {
                    postLoading()
                }
                .catch {
                    postError(it)
                }
                .collect { places ->
                    val locations = places.map {
                        val latLng2 = LatLng2(it.latitude, it.longitude)
                        MapItemOptions(
                            position = latLng2,
                            icon = R.drawable.ic_map_pin,
                            tag = it
                        )
                    }
                    mapItems.asMutableLiveData().value = locations

                    // Bounding box of all places
                    var northernmost = Double.NaN
                    var southernmost = Double.NaN
                    var easternmost = Double.NaN
                    var westernmost = Double.NaN
                    locations.map { it.position }.forEach {
                        if (northernmost.isNaN()) {
                            northernmost = it.latitude
                            southernmost = it.latitude
                            easternmost = it.longitude
                            westernmost = it.longitude
                            return@forEach
                        }
                        if (it.latitude  > northernmost) northernmost = it.latitude
                        if (it.latitude  < southernmost) southernmost = it.latitude
                        if (it.longitude > easternmost) easternmost = it.longitude
                        if (it.longitude < westernmost) westernmost = it.longitude
                    }
                    val sw = LatLng2(southernmost, westernmost)
                    val ne = LatLng2(northernmost, easternmost)
                    val latLngBounds = LatLngBounds(sw, ne)
                    val latLngBoundsComponent = LatLngBoundsComponent(latLngBounds)
                    mapBounds.asMutableLiveData().value = latLngBoundsComponent

                    // Replaces the full list and resets filteredPlaces to every place, whatever
                    // the current searchQuery holds, and then reports success.
                    val list = places.toList()
                    adapter.allPlaces = list
                    adapter.filteredPlaces.clear()
                    adapter.filteredPlaces.addAll(list)
                    adapter.notifyDataSetChanged()
                    postSuccess()
                }
        }
    }

    /**
     * Each observer is tied to the owner's lifecycle, so these reactions run only while that owner
     * is alive.
     */
    override fun onCreate(owner: LifecycleOwner) {
        bottomSheetState.observe(owner
        ) { state ->
            when (state) {
                // Hiding the sheet is the only state that disables the back callback and clears
                // the selected place.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    backCallback.isEnabled = false
                    placeComponent.asMutableLiveData().value = PlaceComponent.DEFAULT
                }
                else -> {
                    backCallback.isEnabled = true
                }
            }
        }
        // Matching is a case-insensitive substring test on the name, so "peak" matches "Windy
        // Peak". Places with a null name never match.
        searchQuery.observe(owner) { query ->
            viewModelScope.launch {
                val places = adapter.allPlaces.filter {
                    it.name?.contains(query, ignoreCase = true) == true
                }
                adapter.filteredPlaces.clear()
                adapter.filteredPlaces.addAll(places)
                adapter.notifyDataSetChanged()
            }
        }
        // The job is cancelled before it is relaunched, so repeated LOCKED values do not stack
        // collectors. Any other state only stops updates, and userLocation keeps its last value.
        gpsState.observe(owner) { state ->
            if (state == GpsState.LOCKED) {
                locationJob?.cancel()
                locationJob = viewModelScope.launch {
                    locationManager.locationUpdates().collect { location ->
                        userLocation.value = LatLng2(location.latitude, location.longitude)
                    }
                }
            } else {
                locationJob?.cancel()
            }
        }
    }

    /**
     * Saves the lock and sets LOCKED, which starts location collection once the observer from
     * onCreate is registered.
     */
    override fun onLocationGranted() {
        mapSettings.setLocationLocked(true)
        gpsState.asMutableLiveData().value = GpsState.LOCKED
    }
}
