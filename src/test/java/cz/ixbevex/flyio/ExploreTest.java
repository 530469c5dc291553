/*
 * Drives the Explore screen end to end. Each test starts MainActivity, switches to the Explore
 * tab, and waits until the places list has rows and the map object has been published before
 * acting. Expectations are derived from the stub places file read directly, so changing the stub
 * changes the expected counts and bounds. Favourites are checked through the app's DAO, map state
 * through the GoogleMap held by the map view's live data, and navigation through the
 * NavController's current destination and its arguments.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.databinding.ExploreFragmentBinding;
import app.injection.AppComponent;
import app.injection.BaseApplication;
import cz.ixbevex.flyio.fragments.ExploreFragment;
import cz.ixbevex.flyio.fragments.args.ExploreDetailFragmentArg;
import cz.ixbevex.flyio.service.data.PgPlaceMin;
import cz.ixbevex.pgmeteo.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The Explore screen (jobs.md §3), reached through the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ExploreTest extends AppTestSupport {
    /**
     * These fields are set by openExplore and used by the helpers, and the controller is closed
     * after every test.
     */
    private ActivityController<MainActivity> controller;
    private NavController nav;
    private ExploreFragment fragment;
    private ExploreFragmentBinding binding;

    private void openExplore() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavHostFragment host = openTab(controller.get(), R.id.exploreFragment);
        nav = host.getNavController();
        // The fragment on screen is the host's primary navigation fragment, and its binding is
        // read directly so the tests reach views without id lookups through the activity.
        fragment = (ExploreFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        binding = fragment.binding;
        // Waits up to 10 s for two independent conditions, rows in the adapter and a published
        // map. The extra settle then lets layout run, so view holders exist for lookups by
        // position.
        assertTrue("places loaded", settleUntil(10000, () -> binding.exploreList.getAdapter() != null
                && binding.exploreList.getAdapter().getItemCount() > 0 && map() != null));
        settle(200);
    }

    @After
    public void close() {
        // The controller is null when building the activity failed, and then there is nothing to
        // close.
        if (controller != null) controller.close();
    }

    private GoogleMap map() {
        // Returns null until the map view has delivered its GoogleMap, which openExplore waits
        // for.
        return binding.mapView.mapLiveData.getValue();
    }

    private static JSONArray places() throws Exception {
        // Reads the same path the server was started with on every call, so the expectations stay
        // in step with the served data. UTF-8 decoding keeps names with diacritics intact.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/places.json")), "UTF-8")).getJSONArray("places");
    }

    private void showList() throws Exception {
        // The list starts hidden behind the map, so tests that touch rows call this first.
        controller.get().findViewById(R.id.listToggleButton).performClick();
        settle(200);
    }

    private List<TextView> rowTitles() {
        // Matches only the row title views by id, so other TextViews inside the rows are ignored.
        return findAll(binding.exploreList, TextView.class, v -> v.getId() == R.id.placesItemTitleTextView);
    }

    private void assertDetailOpenedFor(int placeId) throws Exception {
        settle(300);
        assertEquals(R.id.exploreDetailFragment, nav.getCurrentDestination().getId());
        // The detail destination carries its argument in the bundle under exDetailArg, and its
        // place id must be the one that was tapped.
        ExploreDetailFragmentArg arg = nav.getCurrentBackStackEntry().getArguments().getParcelable("exDetailArg");
        assertEquals(placeId, arg.getPlaceId());
    }

    @Test
    public void listShowsEveryPlaceAndSearchFiltersByName() throws Exception {
        openExplore();
        showList();
        assertEquals(places().length(), binding.exploreList.getAdapter().getItemCount());

        EditText search = findAll(binding.getRoot(), EditText.class, v -> true).get(0);
        // The query is upper case while the expected count lowercases both sides, so filtering is
        // expected to be a case-insensitive substring match on the name.
        search.setText("RA");
        settle(300);
        int expected = 0;
        // For example, a name like "Brana" counts towards the expected total and "Bird" does not.
        // The count must equal the adapter's item count.
        for (int i = 0; i < places().length(); i++) {
            if (places().getJSONObject(i).getString("name").toLowerCase().contains("ra")) expected++;
        }
        assertEquals(expected, binding.exploreList.getAdapter().getItemCount());
        assertFalse(rowTitles().isEmpty());
        for (TextView title : rowTitles()) assertTrue(title.getText().toString().toLowerCase().contains("ra"));

        // The clear button is found by its content description, the clear_search string, not by
        // id. get(0) is the first match in findAll's tree order.
        View clear = findAll(binding.getRoot(), View.class, v -> fragment.getString(R.string.clear_search).contentEquals(String.valueOf(v.getContentDescription()))).get(0);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        settle(300);
        assertEquals("", search.getText().toString());
        assertEquals(places().length(), binding.exploreList.getAdapter().getItemCount());
        // The button goes back to GONE once the text is empty, so its visibility follows the
        // search text.
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void aRowTappedRightAfterTheListRefreshesOpensNothing() throws Exception {
        openExplore();
        showList();
        View row = binding.exploreList.findViewHolderForAdapterPosition(0).itemView;
        // The tap that follows must be dropped rather than open a detail for whatever place the
        // stale row seemed to show.
        fragment.getViewModel().getAdapter().notifyDataSetChanged();
        row.performClick(); // before the next layout pass the row has no position yet
        settle(300);
        assertEquals(R.id.exploreFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void theScreenBindsBeforeItHasAViewModel() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Inflates the layout with no fragment or view model attached. Executing the bindings must
        // complete with the variables unset and leave nothing pending.
        ExploreFragmentBinding unbound = DataBindingUtil.inflate(LayoutInflater.from(controller.get()), R.layout.layout_fragment_explore, null, false);
        unbound.executePendingBindings();
        assertFalse(unbound.hasPendingBindings());
    }

    @Test
    public void toggleSwitchesBetweenMapAndList() throws Exception {
        openExplore();
        // The switch is applied to the parents of the list and of the map view, so visibility is
        // checked there.
        View list = (View) binding.exploreList.getParent();
        View mapContainer = (View) binding.mapView.getParent();
        assertEquals(View.VISIBLE, mapContainer.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        showList();
        assertEquals(View.GONE, mapContainer.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        controller.get().findViewById(R.id.mapToggleButton).performClick();
        settle(200);
        assertEquals(View.VISIBLE, mapContainer.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // the "list by default" setting, changed while the screen is alive, switches it too
        Context app = RuntimeEnvironment.getApplication();
        // The file name is the default SharedPreferences name, the package name plus _preferences.
        // commit() writes synchronously, so the change is stored before the settle.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.pref_key_explorer_list_by_default), true).commit();
        settle(200);
        assertEquals(View.GONE, mapContainer.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void starStoresPlaceInFavouritesAndSecondTapRemovesIt() throws Exception {
        openExplore();
        showList();
        // The first filtered place is the one bound at adapter position 0, so its id is the one
        // the star should toggle.
        PgPlaceMin first = fragment.getViewModel().getAdapter().getFilteredPlaces().get(0);
        RecyclerView.ViewHolder row = binding.exploreList.findViewHolderForAdapterPosition(0);
        View star = row.itemView.findViewById(R.id.placesItemFavoriteButton);

        star.performClick();
        settle(500);
        assertTrue(favouriteIds().contains(first.getId()));

        // The holder is looked up again instead of reusing star, so the second tap reaches
        // whatever holder is bound at position 0 after the first change.
        binding.exploreList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.placesItemFavoriteButton).performClick();
        settle(500);
        assertFalse(favouriteIds().contains(first.getId()));
    }

    @SuppressWarnings("unchecked")
    private List<Integer> favouriteIds() throws Exception {
        AppComponent component = (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // Reads favourite ids straight from the DAO on the test thread, blocking until the suspend
        // call returns. The cast is unchecked because runBlocking's result type is not known here.
        return (List<Integer>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> component.getFavoritesDao().getAllFavoriteIds(cont));
    }

    @Test
    public void mapTypeButtonCyclesNormalTerrainHybridAndStoresIt() throws Exception {
        openExplore();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String key = app.getString(R.string.pref_key_explorer_map_tiles_type);
        // The map starts as type 1. Each press must advance the cycle and agree in three places:
        // the stored preference, the view model's value and the live map.
        assertEquals(1, map().getMapType());
        int[] cycle = {3, 4, 1}; // TERRAIN, HYBRID, NORMAL (MapType values)
        for (int type : cycle) {
            binding.mapTypeButton.performClick();
            settle(100);
            // The default of -1 would show that nothing was stored.
            assertEquals(type, prefs.getInt(key, -1));
            assertEquals(type, fragment.getViewModel().mapType.getValue().value);
            assertEquals(type, map().getMapType());
        }
    }

    @Test
    public void mapShowsAMarkerPerPlaceFramedOnTheirBoundsAndRowOpensDetail() throws Exception {
        openExplore();
        JSONArray places = places();
        List<Marker> markers = map().getMarkers();
        assertEquals(places.length(), markers.size());
        // The bounds start inverted, north at -90 and west at 180, so the first place sets all
        // four. For example, latitudes 48 and 50 give a centre latitude of 49.
        double north = -90, south = 90, east = -180, west = 180;
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            north = Math.max(north, p.getDouble("latitude"));
            south = Math.min(south, p.getDouble("latitude"));
            east = Math.max(east, p.getDouble("longitude"));
            west = Math.min(west, p.getDouble("longitude"));
        }
        CameraPosition camera = map().getCameraPosition();
        // The camera target must be the midpoint of the bounding box of all places, within 1e-6
        // degrees.
        assertEquals((north + south) / 2, camera.target.latitude, 1e-6);
        assertEquals((east + west) / 2, camera.target.longitude, 1e-6);

        showList();
        PgPlaceMin second = fragment.getViewModel().getAdapter().getFilteredPlaces().get(1);
        // Tapping position 1 rather than 0 checks that the tapped row, not simply the first,
        // decides the place id passed to the detail.
        binding.exploreList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertDetailOpenedFor(second.getId());
    }

    @Test
    public void markerOpensPlaceSheetWithFavouriteBackAndShowDetails() throws Exception {
        openExplore();
        View sheet = controller.get().findViewById(R.id.mapBSPlaceIconBottomSheet);
        TextView title = controller.get().findViewById(R.id.mapBSPlaceTextTitle);
        CompoundButton box = controller.get().findViewById(R.id.mapBSPlaceCheckboxIcon);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).getState());

        // Each marker's tag holds the PgPlaceMin it represents, which supplies the expected title
        // and id.
        Marker marker = map().getMarkers().get(2);
        PgPlaceMin place = (PgPlaceMin) marker.getTag();
        marker.performClick();
        settle(500);
        assertEquals(R.id.exploreFragment, nav.getCurrentDestination().getId());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        assertEquals(place.getName(), title.getText().toString());
        // the collapsed sheet shows its check box whole
        assertTrue(sheet.getTop() + box.getBottom() <= ((View) sheet.getParent()).getHeight());

        // Ticking the sheet's box stores the favourite and switches its label to the remove
        // string.
        box.performClick();
        settle(500);
        assertTrue(favouriteIds().contains(place.getId()));
        assertTrue(box.isChecked());
        assertEquals(fragment.getString(R.string.remove), box.getText().toString());

        // Back first closes the open sheet, keeping the user on Explore instead of leaving the
        // screen.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        settle(500);
        assertEquals(R.id.exploreFragment, nav.getCurrentDestination().getId());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).getState());

        Marker other = map().getMarkers().get(3);
        other.performClick();
        settle(500);
        // From a marker, tapping the sheet's subtitle is the route to the detail screen.
        controller.get().findViewById(R.id.mapBSPlaceTextSubtitle).performClick();
        assertDetailOpenedFor(((PgPlaceMin) other.getTag()).getId());
    }

    @Test
    public void gpsLockWithPermissionCentresTheCameraOnTheDevicePosition() throws Exception {
        // The permissions are granted before the screen opens, so they are already in place when
        // the lock button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openExplore();
        binding.lockButton.performClick();
        settle(200);

        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(49.2);
        here.setLongitude(16.6);
        here.setTime(System.currentTimeMillis());
        // The simulated fix reaches the app through the platform LocationManager. The camera must
        // then sit exactly on it at zoom 10.
        shadowOf(lm).simulateLocation(here);
        settle(300);

        CameraPosition camera = map().getCameraPosition();
        assertEquals(49.2, camera.target.latitude, 1e-9);
        assertEquals(16.6, camera.target.longitude, 1e-9);
        assertEquals(10f, camera.zoom, 0f);
    }
}
