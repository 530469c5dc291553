/*
 * Helpers the place-page tests share: finding the newest attached place pager, turning its adapter
 * items into place/provider strings and waiting for an expected list of them. They also collect
 * header texts, reach the fragment shown in the navigation host, open the default preferences file
 * and store favourites through the DAO. pager is the starting point of pagesNow and headers, and
 * assertPages polls pagesNow, so all three depend on which pager counts as the current one.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.favorites.FavoritePlaceEntity;
import app.favorites.ViewPagerPgProviderItem;
import app.injection.AppComponent;
import app.injection.BaseApplication;
import app.pager.ScreenPagerAdapter;
import cz.ixbevex.flyio.viewpager.ExtendedViewPager;
import cz.ixbevex.pgmeteo.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** What the place-page tests share: the place pager on screen, its pages and headers, the app's preferences and database. */
abstract class PlacesTestSupport extends AppTestSupport {

    /** The place pager attached now (the newest one). */
    static ExtendedViewPager pager(Activity activity) {
        // Detached pagers are skipped by the filter, and the last attached one found is taken as
        // the newest.
        List<ExtendedViewPager> all = findAll(activity.getWindow().getDecorView(), ExtendedViewPager.class, v -> v.isAttachedToWindow());
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** "place/provider" of each page of the pager on screen (the whole URL where it is no place page of the server). */
    static List<String> pagesNow(Activity activity) {
        List<String> pages = new ArrayList<>();
        ExtendedViewPager pager = pager(activity);
        // Returns an empty list rather than null when there is no pager or adapter yet, so callers
        // can keep comparing it with an expected list while they wait.
        if (pager == null || pager.getAdapter() == null) return pages;
        for (ViewPagerPgProviderItem item : ((ScreenPagerAdapter) pager.getAdapter()).items) {
            // For example, a URL ending in /pages/place/5/provider/1 becomes 5/1. A URL without
            // that pattern does not match and is kept whole.
            pages.add(item.provider.getUrl().replaceAll(".*/pages/place/(\\d+)/provider/(\\d+).*", "$1/$2"));
        }
        return pages;
    }

    /** Waits, with the network up (the pages are built on it), until the pager on screen holds these pages. */
    static void assertPages(Activity activity, List<String> expected) throws InterruptedException {
        // The result of the wait is ignored. The assertEquals after it reports the failure,
        // showing both lists.
        settleUntil(10000, () -> {
            // networkAvailable is called on every poll, not only once before the wait.
            networkAvailable();
            return expected.equals(pagesNow(activity));
        });
        assertEquals(expected, pagesNow(activity));
    }

    /** The header texts of the pages the pager has built. */
    static List<String> headers(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The search starts at the current pager, so headers inside detached pagers are not
        // collected.
        for (TextView t : findAll(pager(activity), TextView.class, t -> t.getId() == R.id.providerHeaderTextView)) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The fragment shown by the main navigation host. */
    static Fragment shown(FragmentActivity activity) {
        // The primary navigation fragment of the host's child fragment manager is the destination
        // currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        // The package name plus _preferences, opened with MODE_PRIVATE, is the file that
        // PreferenceManager's default preferences use. So these are the preferences the app itself
        // reads.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Stores the places as favourites through the app's own DAO, oldest first. */
    static void addFavorites(int... placeIds) throws InterruptedException {
        AppComponent graph = (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        for (int i = 0; i < placeIds.length; i++) {
            // Each entity gets the place id, the value 500 and a date starting at 1 000 000 ms and
            // 1000 ms later per entry. So ids 5 and 6 get 1 000 000 and 1 001 000, and the first
            // id is the oldest.
            FavoritePlaceEntity entity = new FavoritePlaceEntity(placeIds[i], 500, new Date(1_000_000L + i * 1000L));
            // runBlocking waits for each suspend insert to finish before the next one starts.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> graph.getFavoritesDao().insertFavorite(entity, cont));
        }
    }
}
