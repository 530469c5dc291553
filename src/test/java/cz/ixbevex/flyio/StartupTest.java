/*
 * Exercises MainActivity's start-up under Robolectric: the stored theme, the start destination
 * preference, the first-run dialog, and the update snackbar and blocking overlay driven by the
 * server's version fields. It also covers the what's-new dialog and clearing the cache on exit.
 * Each test writes preferences or server fields before start() builds the activity, because
 * start-up reads them. The private helpers read the current destination, search a view tree for a
 * text, find a shown dialog by its text and check the store intent that update prompts start. The
 * After hook resets the default night mode, which is process-wide static state and would otherwise
 * carry over into later tests.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.MainActivityBindingImpl;
import app.injection.AppComponent;
import app.loadstate.LoadState;
import cz.ixbevex.flyio.app.FlyioApplication;
import cz.ixbevex.pgmeteo.R;
import cz.ixbevex.provider.youtubeplayer.YouTubePlayerActivity;
import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg;

/** Start-up and app-wide jobs of MainActivity (survey jobs.md §0, api.md §5 and §7). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartupTest extends AppTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences: the same store the app reads and these tests write before
     * each start.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Callers own the returned controller and usually close it with try-with-resources. The cache
     * test instead drives it to destroy itself.
     */
    private ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle(300);
        return c;
    }

    private static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    private static boolean shows(View root, String text) {
        // contentEquals compares with the CharSequence itself, so styled text matches as long as
        // its characters are equal.
        return !findAll(root, TextView.class, v -> text.contentEquals(v.getText())).isEmpty();
    }

    private static Dialog dialogShowing(String text) {
        // isShowing is checked so that only dialogs still on screen count. null means that no such
        // dialog holds the text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return d;
        }
        return null;
    }

    private static void assertOpensStore(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected store address is built from the activity's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void startsThroughManifestAppliesThemeAndOpensOverview() throws Exception {
        FlyioApplication application = (FlyioApplication) app;
        // The preferences manager field on the application must be the very instance the graph
        // holds, not a second copy.
        assertSame(((AppComponent) application.generatedComponent()).getPreferencesManager(), application.preferencesManager);
        // the stored theme is applied when the application starts (next process start, same graph)
        prefs.edit().putString(app.getString(R.string.pref_key_theme), app.getString(R.string.entry_theme_dark)).commit();
        // onCreate is called again by hand after the theme is written, applying it the way a new
        // process start would.
        application.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        try (ActivityController<MainActivity> c = start()) {
            assertEquals(R.id.overviewFragment, destination(c.get()));
            // The first ViewAnimator in the tree is the load-state animator. Its child index is
            // compared with a LoadState ordinal, so the layout's children must follow the enum's
            // order.
            ViewAnimator state = findAll(c.get().getWindow().getDecorView(), ViewAnimator.class, v -> true).get(0);
            assertTrue(settleUntil(10000, () -> state.getDisplayedChild() == LoadState.SUCCESS.ordinal()));
        }
    }

    @Test
    public void startDestinationFollowsPreference() throws Exception {
        String key = app.getString(R.string.pref_key_start_destination);
        // Each case pairs a preference entry string with the destination id it must open, and the
        // entry string serves as the assertion message.
        int[][] cases = {{R.string.entry_start_destination_favorites, R.id.favoritesFragment},
                {R.string.entry_start_destination_explore, R.id.exploreFragment}};
        for (int[] each : cases) {
            prefs.edit().putString(key, app.getString(each[0])).commit();
            try (ActivityController<MainActivity> c = start()) {
                assertEquals(app.getString(each[0]), each[1], destination(c.get()));
            }
        }
    }

    @Test
    public void firstRunDialogOpensTutorialAndShowsOnce() throws Exception {
        String title = app.getString(R.string.first_run_title);
        try (ActivityController<MainActivity> c = start()) {
            AlertDialog dialog = (AlertDialog) dialogShowing(title);
            assertNotNull("first-run dialog", dialog);
            // The positive button must start the player activity with a fixed video id in the
            // ytActivityArg extra.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle(200);
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(YouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("pnML2TNaR-Y", ((YTActivityArg) next.getParcelableExtra("ytActivityArg")).getVideoId());
            // the event is handed over once: a configuration change does not show it again
            c.recreate();
            settle(300);
            assertNull("first-run dialog after recreation", dialogShowing(title));
        }
        // A fresh activity in the same test sees what the first one stored, so the dialog must not
        // come back here either.
        try (ActivityController<MainActivity> c = start()) {
            assertNull("first-run dialog again", dialogShowing(title));
        }
    }

    @Test
    public void updateAvailableSnackbarOpensStoreOnlyAboveVersion11() throws Exception {
        String text = app.getString(R.string.new_update_available);
        // Version 11 is the threshold: 11 must show no snackbar, while 12 must show one whose
        // update action opens the store.
        for (int version : new int[] {11, 12}) {
            server.availableVersionCode = version;
            try (ActivityController<MainActivity> c = start()) {
                View root = c.get().getWindow().getDecorView();
                ViewAnimator state = findAll(root, ViewAnimator.class, v -> true).get(0);
                assertTrue(settleUntil(10000, () -> state.getDisplayedChild() == LoadState.SUCCESS.ordinal()));
                // The extra settle after the success state gives the snackbar time to appear
                // before the text search runs.
                settle(300);
                boolean shown = shows(root, text);
                assertEquals("snackbar for version " + version, version > 11, shown);
                if (!shown) continue;
                List<Snackbar.SnackbarLayout> bars = findAll(root, Snackbar.SnackbarLayout.class, v -> true);
                // equalsIgnoreCase lets the action button match the update string whatever its
                // letter case.
                findAll(bars.get(0), Button.class, v -> v.getText().toString()
                        .equalsIgnoreCase(app.getString(R.string.update))).get(0).performClick();
                settle(100);
                assertOpensStore(c.get());
            }
        }
    }

    @Test
    public void updateRequiredShowsBlockingOverlayThatOpensStore() throws Exception {
        server.updateRequired = true;
        try (ActivityController<MainActivity> c = start()) {
            MainActivityBindingImpl binding = (MainActivityBindingImpl) c.get().binding;
            // The wait holds until the container is visible, so the Explore item's position
            // measured next comes from a laid-out view.
            assertTrue(settleUntil(10000, () -> binding.navHostContainer.getVisibility() == View.VISIBLE));
            // a finger on the bottom navigation's Explore item lands on the overlay: the app stays where it is
            int[] at = new int[2];
            View explore = c.get().findViewById(R.id.exploreFragment);
            explore.getLocationInWindow(at);
            // The centre of the Explore item in window coordinates. A DOWN at time 0 and an UP at
            // 10, dispatched through the activity, make a tap that goes through the normal touch
            // dispatch.
            float x = at[0] + explore.getWidth() / 2f, y = at[1] + explore.getHeight() / 2f;
            c.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            c.get().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            settle(200);
            // Still being on the overview means the tap never reached the bottom navigation.
            assertEquals(R.id.overviewFragment, destination(c.get()));
            binding.actionButton.performClick();
            settle(100);
            assertOpensStore(c.get());
        }
    }

    @Test
    public void whatsNewDialogAfterUpgrade() throws Exception {
        String key = app.getString(R.string.pref_key_saved_version_code);
        // A saved version code of 10 must bring up the what's-new dialog, and start-up must then
        // store 11 in its place.
        prefs.edit().putInt(key, 10).commit();
        try (ActivityController<MainActivity> c = start()) {
            assertNotNull(dialogShowing(app.getString(R.string.whats_new, "0.9.2 beta")));
            assertEquals(11, prefs.getInt(key, 0));
        }
    }

    @Test
    public void clearCacheOnExitFollowsPreference() throws Exception {
        String key = app.getString(R.string.pref_key_clear_cache_on_exit);
        for (boolean clear : new boolean[] {false, true}) {
            prefs.edit().putBoolean(key, clear).commit();
            // The marker is made again in each round. createNewFile returns false when the file
            // survived the false round, hence the exists fallback.
            File marker = new File(app.getCacheDir(), "marker");
            assertTrue(marker.createNewFile() || marker.exists());
            ActivityController<MainActivity> c = start();
            // The lifecycle is driven to destroy by hand, so this controller is not in
            // try-with-resources. With clear true the marker must be gone; with false it must
            // remain.
            c.pause().stop().destroy();
            settle(100);
            assertEquals("cleared with preference " + clear, !clear, marker.exists());
        }
    }
}
