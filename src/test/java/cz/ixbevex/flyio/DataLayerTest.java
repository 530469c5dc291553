/*
 * Exercises the data layer through the application's own dependency graph rather than hand-built
 * objects. Suspend DAO and repository calls are run to completion with runBlocking, and flows are
 * reduced to their first emission. Load states are read off the first ViewAnimator in a started
 * MainActivity. Expected values come from the stub places file served by the base class's server,
 * except in the two error tests, which point the app at other URLs.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.widget.ViewAnimator;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.di.module.AppModule;
import app.injection.AppComponent;
import app.injection.BaseApplication;
import app.loadstate.LoadState;
import cz.ixbevex.flyio.data.AppDatabase;
import cz.ixbevex.flyio.service.data.Overview;
import cz.ixbevex.flyio.service.data.PgPlace;
import cz.ixbevex.flyio.service.data.PgPlaceMin;
import cz.ixbevex.flyio.service.data.PgProvider;
import cz.ixbevex.flyio.service.data.PgProviderMin;
import cz.ixbevex.flyio.service.repository.PgRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/** Data rules through the app's own graph: PgRepository against the replacement server, load errors, Room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DataLayerTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The generated component is the graph the running app uses, so DAO writes made here are seen
     * by the repository and activity under test.
     */
    private AppComponent graph() {
        return (AppComponent) ((BaseApplication) app).generatedComponent();
    }

    /**
     * Bridges Kotlin suspend functions into Java: the lambda passes the Continuation it receives
     * to the suspend call, and runBlocking blocks the test thread until the call finishes,
     * returning its result or rethrowing its failure.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static List<Integer> pageIds(List<PgProvider> pages) {
        return pages.stream().map(PgProvider::getId).collect(Collectors.toList());
    }

    @Test
    public void repositoryLoadsPlacesDetailsOverviewAndProviders() throws Exception {
        AppComponent graph = graph();
        // The favourite is stored before the repository is read, so the first emission of
        // getAllPgPlaces already carries the flag, and only for place 3.
        await((s, c) -> graph.getFavoritesDao().setFavorite(3, true, c));
        PgRepository repository = AppComponent.getPgRepository(graph);

        List<PgPlaceMin> all = await((s, c) -> FlowKt.first(repository.getAllPgPlaces(), c));
        assertEquals(8, all.size());
        assertEquals(List.of(3), all.stream().filter(PgPlaceMin::isInFavorites).map(PgPlaceMin::getId).collect(Collectors.toList()));

        // Ids are requested as 5 then 2, and the index-based asserts below expect the details back
        // in that order, not sorted by id.
        List<PgPlace> details = await((s, c) -> FlowKt.first(repository.getPgPlacesDetails(List.of(5, 2), null), c));
        assertEquals("Donovaly", details.get(0).getName());
        assertEquals(List.of(501, 503), pageIds(details.get(0).getProviders()));
        assertEquals(2, details.get(1).getId());

        Location nearPalava = new Location("test");
        nearPalava.setLatitude(48.85);
        nearPalava.setLongitude(16.64);
        Overview overview = await((s, c) -> FlowKt.first(repository.getPgOverview(nearPalava, 2000, null), c));
        // the two nearest places (Pálava, then Javorový vrch), the wind altitude carried to the pages
        assertEquals(List.of(201, 203, 302, 303), pageIds(overview.getProviders()));
        assertTrue(overview.getProviders().get(0).getUrl().contains("wind_alt=2000&cam_zoom=default"));

        // Checking only the suffix of the logo URL keeps the assertion independent of the port the
        // server runs on.
        List<PgProviderMin> providers = await((s, c) -> FlowKt.first(repository.getAllPgProviders(), c));
        assertEquals(3, providers.size());
        assertTrue(providers.get(0).getLogoUrl().endsWith("/logos/logo-1.png"));
    }

    /**
     * Starts MainActivity against the given base URL and returns the index of the child that its
     * first ViewAnimator shows once it leaves LOADING. Child indices are compared with LoadState
     * ordinals. The property set here is cleared again by stopServer after the test.
     */
    private int overviewStateWith(String baseUrl) throws InterruptedException {
        System.setProperty("pgmeteo.baseUrl", baseUrl);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            ViewAnimator state = findAll(c.get().getWindow().getDecorView(), ViewAnimator.class, v -> true).get(0);
            // The result of settleUntil is ignored. On a timeout the LOADING index is returned,
            // which fails the caller's assertEquals.
            settleUntil(15000, () -> state.getDisplayedChild() != LoadState.LOADING.ordinal());
            return state.getDisplayedChild();
        }
    }

    @Test
    public void serverErrorShowsGeneralError() throws Exception {
        // A loopback server on a free port answers every path with 404 and no body (length -1), so
        // the app receives a real HTTP error rather than a connection failure.
        HttpServer notFound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        notFound.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        notFound.start();
        try {
            assertEquals(LoadState.GENERAL_ERROR.ordinal(),
                    overviewStateWith("http://127.0.0.1:" + notFound.getAddress().getPort() + "/missing/"));
        } finally {
            // Stopping in finally without a delay frees the port even when the assertion fails.
            notFound.stop(0);
        }
    }

    @Test
    public void unknownHostShowsNetworkUnavailable() throws Exception {
        // Names under the .invalid top-level domain never resolve, so the request fails at name
        // lookup, which is expected to surface as NETWORK_UNAVAILABLE.
        assertEquals(LoadState.NETWORK_UNAVAILABLE.ordinal(), overviewStateWith("http://nohost.invalid/"));
    }

    @Test
    public void favouritesSurviveRestartOldestFirst() throws Exception {
        AppComponent first = graph();
        await((s, c) -> first.getFavoritesDao().setFavorite(4, true, c));
        // The pause keeps the first write apart in time from the ones that follow, so the expected
        // order 4, 2 is simply the order in which they were added.
        Thread.sleep(10);
        await((s, c) -> first.getFavoritesDao().setFavorite(2, true, c));
        await((s, c) -> first.getFavoritesDao().setFavorite(6, true, c));
        // Adding 6 and removing it again must leave no trace, so only 4 and 2 are expected after
        // the restart.
        await((s, c) -> first.getFavoritesDao().setFavorite(6, false, c));
        ((AppDatabase) first.appDatabase).close();

        // a restarted app: a new graph, a new Room instance on the same database file
        AppComponent restarted = new AppComponent(new ApplicationContextModule(app), new AppModule());
        List<Integer> ids = await((s, c) -> restarted.getFavoritesDao().getFavoriteIds(c));
        // List equality also compares order, so this asserts oldest first as well as membership.
        assertEquals(List.of(4, 2), new ArrayList<>(ids));
    }
}
