/*
 * Opens the sub menu tab of MainActivity under Robolectric and checks every screen and outside
 * link it leads to: settings, acknowledgments, privacy policy, disclaimer, about, community and
 * tips. openSubMenu must run first in each test, because it sets the controller, host and nav
 * fields that current, clickRow, clickUp and nextStarted all read. close, in the After hook,
 * closes the controller only if one was built. Rows are found by their visible text among
 * RecyclerView children and clicked, and outside links are checked through the next started
 * intent.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.di.fragment.SettingsPrefsFragment;
import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.youtubeplayer.YouTubePlayerActivity;

/** The sub menu (jobs.md §6) and the screens it opens (§7-12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SubMenuTest extends AppTestSupport {
    /**
     * Set by openSubMenu and shared by all the helpers; null until openSubMenu runs.
     */
    private ActivityController<MainActivity> controller;
    private NavController nav;
    private NavHostFragment host;

    private void openSubMenu() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = openTab(controller.get(), R.id.subMenuFragment);
        nav = host.getNavController();
        // Intents started while the app was opening are cleared, so nextStarted returns only those
        // caused by the test's own clicks.
        shadowOf(controller.get()).clearNextStartedActivities();
    }

    @After
    public void close() {
        if (controller != null) controller.close();
    }

    private Fragment current() {
        // The host's primary navigation fragment is the screen currently shown, and the helpers
        // search its view.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks the row (a RecyclerView child) of the current screen that shows this text. */
    private void clickRow(String text) throws Exception {
        // A row is a direct child of a RecyclerView that holds a TextView with exactly this text.
        // get(0) throws when none is found, which fails the test.
        View row = findAll(current().requireView(), View.class, v -> v.getParent() instanceof RecyclerView
                && !findAll(v, TextView.class, t -> text.contentEquals(t.getText())).isEmpty()).get(0);
        row.performClick();
        settle(300);
    }

    private void clickUp() throws Exception {
        Toolbar toolbar = findAll(current().requireView(), Toolbar.class, t -> true).get(0);
        // The first ImageButton inside the toolbar is taken to be its up button.
        findAll(toolbar, ImageButton.class, b -> true).get(0).performClick();
        settle(300);
    }

    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void entriesOpenTheirScreensAndUpReturns() throws Exception {
        openSubMenu();
        // Each entry pairs a row's string with the destination it must open. After up, the
        // destination must be the sub menu again.
        int[][] entries = {
                {R.string.settings, R.id.settingsFragment},
                {R.string.acknowledgment, R.id.acknowledgmentFragment},
                {R.string.privacy_policy, R.id.privacyPolicyFragment},
                {R.string.disclaimer, R.id.disclaimerFragment},
                {R.string.about, R.id.aboutFragment}};
        for (int[] entry : entries) {
            clickRow(text(entry[0]));
            assertEquals(text(entry[0]), entry[1], nav.getCurrentDestination().getId());
            clickUp();
            assertEquals(text(entry[0]), R.id.subMenuFragment, nav.getCurrentDestination().getId());
        }
    }

    @Test
    public void communityOpensBrowserAndTipsOpenTheTutorialVideo() throws Exception {
        openSubMenu();
        clickRow(text(R.string.community));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the https scheme is checked; the exact address is not.
        assertTrue(browser.getDataString().startsWith("https://"));

        clickRow(text(R.string.tips_and_tricks));
        Intent player = nextStarted();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The started intent is given to a new YouTubePlayerActivity, so its player view can be
        // checked for the video id it received.
        try (ActivityController<YouTubePlayerActivity> yt = Robolectric.buildActivity(YouTubePlayerActivity.class, player).setup()) {
            YouTubePlayerView view = yt.get().findViewById(R.id.youtubePlayerView);
            assertEquals("pnML2TNaR-Y", view.getVideoId());
        }
    }

    @Test
    public void settingsShowKeysAndADeniedLocationPermissionTurnsTheSwitchOff() throws Exception {
        openSubMenu();
        clickRow(text(R.string.settings));
        SettingsPrefsFragment prefs = (SettingsPrefsFragment) current().getChildFragmentManager()
                .findFragmentById(R.id.preferenceFragmentContainerView);
        // Every key the settings screen must hold, each looked up through its string resource.
        for (int key : new int[]{R.string.pref_key_theme, R.string.pref_key_start_destination,
                R.string.pref_key_clear_cache_on_exit, R.string.pref_key_overview_use_last_known_location,
                R.string.pref_key_overview_wind_altitude, R.string.pref_key_overview_cam_zoom_lvl,
                R.string.pref_key_explorer_list_by_default, R.string.pref_key_explorer_my_location_enabled}) {
            assertNotNull(text(key), prefs.findPreference(text(key)));
        }

        SwitchPreference location = prefs.findPreference(text(R.string.pref_key_overview_use_last_known_location));
        // Clicking the switch must turn it on at once and ask for fine location. The denial below
        // must then turn it off, both in the view and in the stored preference, and open the app's
        // details settings.
        clickRow(location.getTitle().toString());
        assertTrue(location.isChecked());
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle(300);
        assertFalse(location.isChecked());
        Context app = RuntimeEnvironment.getApplication();
        // The default here is true, so a missing value fails the check as well.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(text(R.string.pref_key_overview_use_last_known_location), true));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void acknowledgmentListsProvidersAndOpensTheirSites() throws Exception {
        openSubMenu();
        clickRow(text(R.string.acknowledgment));
        // The expected row count comes from the stub server's places.json, read relative to the
        // working directory, so the test follows that file.
        int providers = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/places.json")), "UTF-8"))
                .getJSONArray("providers").length();
        RecyclerView list = findAll(current().requireView(), RecyclerView.class, r -> true).get(0);
        assertTrue(settleUntil(5000, () -> list.getAdapter().getItemCount() == providers));
        settle(200);
        // After one more settle every item must also exist as a laid-out child, since rows are
        // read by child index below.
        assertEquals(providers, list.getChildCount());

        // each row credits the provider's own site (its base host) and opens it
        TextView title = list.getChildAt(0).findViewById(R.id.ackProviderTitleTextView);
        // The title shows the host with a capital first letter, while the intent below carries it
        // in lower case with https in front.
        assertEquals("Windcast.example", title.getText().toString());
        // a tap right after the list refreshes, before its next layout pass, opens nothing
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        // nextStarted is null when nothing was started, which this comparison checks.
        assertEquals(null, nextStarted());
        settle(200);
        list.getChildAt(0).performClick();
        settle(200);
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://windcast.example", site.getDataString());

        // The illustrations credit is a separate text outside the list, and it too must open an
        // https page.
        findAll(current().requireView(), TextView.class, t -> text(R.string.illustrations_acknowledgment).contentEquals(t.getText()))
                .get(0).performClick();
        settle(200);
        Intent credit = nextStarted();
        assertEquals(Intent.ACTION_VIEW, credit.getAction());
        assertTrue(credit.getDataString().startsWith("https://"));
    }

    @Test
    public void aboutOpensStoreAndWebsite() throws Exception {
        openSubMenu();
        clickRow(text(R.string.about));
        View about = current().requireView();
        // The feedback button must open the store page for this package; the website button must
        // open an https address.
        about.findViewById(R.id.feedbackButton).performClick();
        settle(200);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + controller.get().getPackageName(), store.getDataString());

        about.findViewById(R.id.websiteButton).performClick();
        settle(200);
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.getDataString().startsWith("https://"));
    }

    @Test
    public void privacyPolicyShowsItsTextWithTheAppName() throws Exception {
        openSubMenu();
        clickRow(text(R.string.privacy_policy));
        String appName = text(R.string.app_name);
        // The policy string is formatted with the app name four times. Exactly one TextView on the
        // screen must hold that formatted text.
        String expected = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_description, appName, appName, appName, appName);
        assertEquals(1, findAll(current().requireView(), TextView.class, t -> expected.contentEquals(t.getText())).size());
    }
}
