package cz.ixbevex.flyio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.PlacesServer;

/**
 * README's start command: starts the replacement places server on this machine, points the app at it, launches the app
 * through its manifest (FlyioApplication, the launcher MainActivity) under Robolectric and saves a screenshot of the
 * screen it opened to target/screenshots/start.png. Surefire's default includes skip it; run it with
 * {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    private PlacesServer server;

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Before
    public void startServer() throws IOException {
        server = new PlacesServer(0, "stubs/server/places.json");
        System.setProperty("pgmeteo.baseUrl", server.baseUrl());
        System.out.println("Places server started at " + server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(3000);
            File png = screenshot(c.get().getWindow().getDecorView(), "start");
            System.out.println("MainActivity started (" + c.get().getApplication().getClass().getSimpleName()
                    + "); screenshot: " + png.getAbsolutePath());
        }
    }

    /** Lets the main looper and the app's background work (network, database) run for about that long. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File screenshot(View root, String name) throws IOException {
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
