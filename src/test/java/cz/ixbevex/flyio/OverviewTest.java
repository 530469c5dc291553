/*
 * Drives MainActivity under Robolectric on a Slovak-locale device and checks which provider pages
 * the overview pager ends up holding, written as place/provider pairs. Each test sets up its
 * inputs before the activity is built, because the overview reads them at start: shared
 * preferences, the location permission or the shadow LocationManager. The location-offer test then
 * goes through the dialog, the permission request and its result, in that order. Two tests cover
 * failure: a stopped server must leave the state animator on child 3. A view model whose location
 * updates throw must still store the use-location preference as on.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core.quality.Quality;
import app.injection.AppComponent;
import app.injection.BaseApplication;
import cz.ixbevex.flyio.viewmodels.OverviewFragmentViewModel;
import cz.ixbevex.pgmeteo.R;

/**
 * Overview (jobs §1, §13): the provider pages of the user's area, by country (a Slovak device: the server's sk places
 * 5 and 6) or, when allowed, by the device position (near Kössen: places 8 and 1), and the offer to use the location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sk-rSK-w411dp-h891dp-xxhdpi")
public class OverviewTest extends PlacesTestSupport {

    /**
     * The pages expected once the position is used: place 8 with providers 2 and 3, then place 1
     * with providers 1 and 2. The order matters because assertPages compares the lists with
     * equals.
     */
    private static final List<String> NEAR_KOESSEN = Arrays.asList("8/2", "8/3", "1/1", "1/2");

    /**
     * Builds a new GPS fix on every call. The time is set to now so the fix carries a current
     * timestamp instead of the default.
     */
    private static Location nearKoessen() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(47.66);
        location.setLongitude(12.40);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void overviewShowsTheProviderPagesOfTheCountry() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(1500);
            // Without the location preference the pages come by country: places 5 and 6, with two
            // providers each.
            assertPages(c.get(), Arrays.asList("5/1", "5/3", "6/2", "6/3"));
            // Child 0 of the state animator is the success view; the error test below waits for
            // child 3 instead.
            assertEquals(0, ((ViewAnimator) shown(c.get()).getView()).getDisplayedChild()); // SUCCESS
            List<String> headers = headers(c.get());
            // The size check stops the loop from passing on an empty list. Each header is also
            // passed as the assertion message, so a failure shows the wrong text.
            assertTrue(headers.size() > 0);
            for (String header : headers) assertTrue(header, header.startsWith("Forecast for Overview provided by"));
        }
    }

    @Test
    public void overviewAsksForTheNearestPlacesWhenLocationIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes synchronously, so the preference is stored before setup
        // makes the activity read it.
        prefs().edit().putBoolean(app.getString(R.string.pref_key_overview_use_last_known_location), true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission granted and a last known GPS fix, the overview can use the position
        // at start without showing any dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, nearKoessen());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(1500);
            assertPages(c.get(), NEAR_KOESSEN);
        }
    }

    @Test
    public void useLocationOfferRequestsThePermissionAndReloadsWithThePosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String useLocation = app.getString(R.string.pref_key_overview_use_last_known_location);
        // three starts have already read the hint counter: this start is the 4th and offers the location
        prefs().edit().putInt(app.getString(R.string.pref_key_overview_location_hint_count), 3).commit();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(1500);
            // getLatestDialog returns the most recently shown dialog, which at this point must be
            // the location offer.
            Button yes = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(app.getString(R.string.yes_use), yes.getText().toString());
            yes.performClick();
            settle(300);
            // Clicking yes must lead to a permission request. The shadow only records it, so the
            // test answers it itself below.
            ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

            // The grant is set on the application shadow before onRequestPermissionsResult, so any
            // permission check made while the result is handled sees it granted.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            settle(300);
            // This test sets no last known fix, so the position arrives as a simulated update
            // after the grant.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(nearKoessen());
            settle(1500);
            assertPages(c.get(), NEAR_KOESSEN);
            // Accepting the offer must also turn the use-location preference on, although this
            // test never writes it.
            assertTrue(prefs().getBoolean(useLocation, false));
        }
    }

    @Test
    public void overviewShowsTheErrorStateWhenTheServerFails() throws Exception {
        // The server is stopped before the activity starts, so every request fails. settleUntil's
        // result is asserted, so the animator must reach child 3 within 5000.
        server.stop();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertTrue(settleUntil(5000, () -> ((ViewAnimator) shown(c.get()).getView()).getDisplayedChild() == 3)); // GENERAL_ERROR
        }
    }

    @Test
    public void aGrantWhoseLocationUpdatesFailStillTurnsLocationOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own dependency graph supplies the repository and the preferences manager, so
        // only the location manager is replaced.
        AppComponent graph = (AppComponent) ((BaseApplication) app).generatedComponent();
        // lastLocation returns null at once without suspending. locationUpdates returns a flow
        // that throws SecurityException as soon as it is collected.
        location.managers.LocationManager failing = new location.managers.LocationManager() {
            @Override
            public Object lastLocation(Continuation<? super Location> continuation) {
                return null;
            }

            @Override
            public Flow<Location> locationUpdates(Quality quality) {
                return FlowKt.flow((collector, continuation) -> {
                    throw new SecurityException("location updates refused");
                });
            }
        };
        // The view model is built directly rather than through the fragment, so the grant can be
        // delivered by onLocationGranted with no UI or permission flow.
        OverviewFragmentViewModel vm = new OverviewFragmentViewModel(app, AppComponent.getPgRepository(graph), failing, graph.getPreferencesManager());
        settle(500);
        vm.onLocationGranted();
        settle(500);
        // The preference must be on even though the updates were refused. The default false means
        // a missing value also fails the check.
        assertTrue(prefs().getBoolean(app.getString(R.string.pref_key_overview_use_last_known_location), false));
    }
}
