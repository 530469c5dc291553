/*
 * Checks the place pages under Robolectric: the explore-detail screen for a place id, the page
 * header with its info overlay, and the Visit button that starts a browser intent. The first two
 * tests start MainActivity and then reach the pages in one of two ways: through the NavController
 * with an ExploreDetailNavAction, or by giving navigateToPgPlace a hand-built list of PgProvider
 * objects. Both read the result through the shared pager, pagesNow and headers helpers. The last
 * test needs no activity: it writes a DynamicText and a DynamicColor into one Parcel, reads them
 * back and compares them with equals.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewAnimator;

import androidx.navigation.NavController;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.rd.PageIndicatorView;

import app.color.model.DynamicColor;
import app.di.fragment.ExploreDetailNavAction;
import app.extensions.AppExtensionsKt;
import app.text.model.DynamicText;
import cz.ixbevex.flyio.fragments.args.ExploreDetailFragmentArg;
import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;
import cz.ixbevex.flyio.service.data.PgProvider;
import cz.ixbevex.pgmeteo.R;

/** ExploreDetail (jobs §4) and the place pages themselves (jobs §5): header, info overlay, Visit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PlacePagesTest extends PlacesTestSupport {

    @Test
    public void exploreDetailShowsThePagesOfThePlace() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(1000);
            // Clicking the Explore tab first puts the explore screen on the back stack. The detail
            // navigation then starts from it, and popBackStack later returns there.
            c.get().findViewById(R.id.exploreFragment).performClick();
            settle(1000);
            NavController nav = AppExtensionsKt.getNavControllerFrom(c.get(), R.id.navHostFragment);
            // Place 6 must yield its providers 2 and 3, the same pair the country overview shows
            // for that place.
            nav.navigate(new ExploreDetailNavAction(new ExploreDetailFragmentArg(6)));
            settle(1500);
            assertEquals(R.id.exploreDetailFragment, nav.getCurrentDestination().getId());
            assertPages(c.get(), Arrays.asList("6/2", "6/3"));
            assertTrue(headers(c.get()).get(0).startsWith("Forecast for Kraľovany provided by"));
            // the first page's provider has scripts: they run when its page starts and when it has loaded
            WebView web = pager(c.get()).getChildAt(0).findViewById(R.id.webView);
            // The client's callbacks are called by hand in place of a real load. After each one,
            // the last evaluated script must be the one for that phase.
            WebViewClient client = shadowOf(web).getWebViewClient();
            client.onPageStarted(web, web.getUrl(), null);
            assertEquals("document.documentElement.style.background='#fff';", shadowOf(web).getLastEvaluatedJavascript());
            client.onPageFinished(web, web.getUrl());
            assertEquals("document.title='Thermal forecast';", shadowOf(web).getLastEvaluatedJavascript());

            // a place the server does not know: the answer is empty, which the screen shows as an error
            nav.popBackStack();
            // This navigation is not settled first, so the check polls until child 3 shows or 3000
            // has passed.
            nav.navigate(new ExploreDetailNavAction(new ExploreDetailFragmentArg(99)));
            assertTrue(settleUntil(3000, () -> ((ViewAnimator) shown(c.get()).getView()).getDisplayedChild() == 3)); // GENERAL_ERROR
        }
    }

    @Test
    public void pageHeaderOpensTheProviderInfoAndVisitOpensTheProviderSite() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            settle(1500);
            // a place as the server would hand it over: the first provider describes itself on another page
            PgProvider described = new PgProvider(1, server.baseUrl() + "/pages/a", "https://www.meteo.example.com/about/us",
                    true, true, Collections.emptyList(), Collections.emptyList());
            // The other two providers have an empty info address. The third points away from the
            // server, so pagesNow keeps its whole URL rather than a place/provider pair.
            PgProvider plain = new PgProvider(2, server.baseUrl() + "/pages/b", "", true, true, Collections.emptyList(), Collections.emptyList());
            PgProvider cam = new PgProvider(3, "https://cams.example.org/cam/3", "", false, false, Collections.emptyList(), Collections.emptyList());
            // The title "Raná - north (cz)" must appear as just "Raná" in the header. The header
            // also names the short host of the first provider's info address, and Visit later
            // opens that same host over https.
            AppExtensionsKt.navigateToPgPlace(shown(c.get()),
                    new PgPlaceFragmentArg(DynamicText.Companion.ofText("Raná - north (cz)"), Arrays.asList(described, plain, cam)));
            assertPages(c.get(), Arrays.asList(described.getUrl(), plain.getUrl(), cam.getUrl()));
            assertEquals("Forecast for Raná provided by example.com", headers(c.get()).get(0));
            // the pager's indicator shows one dot per page, the first selected
            PageIndicatorView indicator = c.get().findViewById(R.id.pageIndicatorView);
            // Three providers give three indicator dots, with the first one (index 0) selected.
            assertEquals(3, indicator.getCount());
            assertEquals(0, indicator.getSelection());

            View page = pager(c.get()).getChildAt(0);
            View overlay = page.findViewById(R.id.providerHeaderOverlayContainer);
            // The overlay starts hidden, a header click shows it and Got it hides it again.
            assertEquals(View.GONE, overlay.getVisibility());
            page.findViewById(R.id.providerHeaderContainer).performClick();
            assertEquals(View.VISIBLE, overlay.getVisibility());
            page.findViewById(R.id.providerHeaderOverlayGotItButton).performClick();
            assertEquals(View.GONE, overlay.getVisibility());

            // The overlay is opened again because the Visit button sits on it. The started intent
            // is then read from the application shadow.
            page.findViewById(R.id.providerHeaderContainer).performClick();
            page.findViewById(R.id.providerHeaderOverlayVisitButton).performClick();
            Intent browser = shadowOf(c.get().getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://example.com", browser.getDataString());
        }
    }

    @Test
    public void titlesAndColoursComeBackWholeFromAParcel() {
        // The title pairs a string resource with a nested plain-text DynamicText, so the round
        // trip also covers a parcelable inside a parcelable.
        DynamicText title = new DynamicText(R.string.app_name, DynamicText.Companion.ofText("Raná"));
        // Only the first value of the colour is set and the other two are null, so the nulls must
        // survive the parcel too.
        DynamicColor colour = new DynamicColor(0xFF2196F3, null, null);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(title, 0);
        parcel.writeParcelable(colour, 0);
        // The read position must be rewound to 0 before reading, or the reads would start after
        // the written data. The values come back in the order they were written.
        parcel.setDataPosition(0);
        assertEquals(title, parcel.readParcelable(DynamicText.class.getClassLoader()));
        assertEquals(colour, parcel.readParcelable(DynamicColor.class.getClassLoader()));
        // The parcel is returned to the pool once both values have been checked.
        parcel.recycle();
    }
}
