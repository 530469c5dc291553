/*
 * Runs startServer before each test and stopServer after it, so the system property only points at
 * a live server while a test runs. The static helpers pump the main looper in wall-clock time
 * rather than in a single idle, because the app's work also runs on real background threads and
 * posts back later. They also navigate the bottom bar and search view trees for the tests that
 * extend this class.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowNetwork;

import cz.ixbevex.pgmeteo.R;
import server.PlacesServer;

/**
 * Shared by the tests: starts the replacement places server on this machine for each test and points the app at it
 * (the pgmeteo.baseUrl setting), lets the main looper and the app's background work run, and stands in for the OS
 * telling registered default-network callbacks that a network is available (Robolectric's host does not).
 */
public abstract class AppTestSupport {
    protected PlacesServer server;

    @Before
    public void startServer() throws IOException {
        // The port argument is 0 and the URL is read back from the server afterwards, so nothing
        // here assumes a fixed port.
        server = new PlacesServer(0, "stubs/server/places.json");
        System.setProperty("pgmeteo.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property also undoes a test that overrode it, as overviewStateWith does, so
        // the value does not leak into the next test.
        System.clearProperty("pgmeteo.baseUrl");
    }

    /** Lets the main looper and the app's background work (network, database) run for about that long. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle() runs every task queued on the paused main looper. The 20 ms sleep gives
            // background threads time to post further results, so work that arrives in several
            // hops still lands.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle after the deadline picks up results posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper until the condition holds or the time is up; returns whether it holds. */
    public static boolean settleUntil(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is tested right after idling, so it sees main-thread state with all
            // queued tasks run. If it first holds on the fourth pass, the method returns after
            // about 60 ms instead of waiting out the full time.
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Opens this tab of the bottom navigation of the started activity; returns the main navigation host, there now. */
    public static NavHostFragment openTab(MainActivity activity, int tab) throws InterruptedException {
        // The first settle lets start-up work finish before the tab changes. The assertion relies
        // on the menu item id being the same as the destination id, and fails if navigation did
        // not land there.
        settle(500);
        BottomNavigationView bottom = activity.findViewById(R.id.bottomNavigationView);
        bottom.setSelectedItemId(tab);
        settle(300);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertEquals(tab, host.getNavController().getCurrentDestination().getId());
        return host;
    }

    /** What the OS does for a registered default-network callback when a network is up. */
    public static void networkAvailable() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        // The callbacks are copied first, so a callback that unregisters itself inside onAvailable
        // does not change the collection being iterated.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
    }

    /** Every view under root (root included) that matches. */
    public static <T extends View> List<T> findAll(View root, Class<T> type, Predicate<T> match) {
        List<T> found = new ArrayList<>();
        // Matches are collected depth first, a parent before its children and children in index
        // order, so get(0) in callers is the first match in that order.
        if (type.isInstance(root) && match.test(type.cast(root))) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(findAll(group.getChildAt(i), type, match));
        }
        return found;
    }

    /**
     * Draws the view at its laid-out size into an ARGB_8888 bitmap and writes it as a PNG under
     * target/screenshots, creating the folder if needed. A view with width or height 0 makes
     * createBitmap throw.
     */
    public static File screenshot(View root, String name) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
