/*
 * Starts MainActivity once under Robolectric against the shared test server, prints the server's
 * base URL and saves a screenshot of the screen the app opened. main runs that same test through
 * JUnitCore, so it can also be started outside a test runner, and turns the outcome into the
 * process exit status.
 */
package cz.ixbevex.flyio;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * README's start command: starts the replacement places server on this machine, points the app at it, launches the app
 * through its manifest (FlyioApplication, the launcher MainActivity) under Robolectric and saves a screenshot of the
 * screen it opened to target/screenshots/start.png. Surefire's default includes skip it; run it with
 * {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp extends AppTestSupport {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Every failure's trace is printed to standard error; the exit status is 0 only when the
        // run succeeded.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Places server started at " + server.baseUrl());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(2000);
            // networkAvailable is called between two waits, so the screenshot is taken only after
            // whatever it sets off has had time to run.
            networkAvailable();
            settle(2000);
            File png = screenshot(c.get().getWindow().getDecorView(), "start");
            System.out.println("MainActivity started (" + c.get().getApplication().getClass().getSimpleName()
                    + ") on its start screen with data from " + server.baseUrl() + "; screenshot: " + png.getAbsolutePath());
        }
    }
}
