/*
 * Checks the favourites tab both with no stored favourites and with some stored. Each test starts
 * MainActivity, reaches the tab by clicking its bottom-bar item, and confirms the destination
 * through the nav host's controller. With favourites, the screen shows the pages of the first
 * stored place. The floating button opens a menu of favourite names in stored order, and its
 * entries switch the place shown.
 */
package cz.ixbevex.flyio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.extensions.AppExtensionsKt;
import cz.ixbevex.pgmeteo.R;

/** Favorites (jobs §2): the empty placeholder, and the favourites stored in the app's database with their menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FavoritesTest extends PlacesTestSupport {

    /**
     * Clicks the bottom-bar item view that carries the destination's id, the same path a user's
     * tap takes, then confirms where navigation landed.
     */
    private static NavController openFavorites(MainActivity activity) throws InterruptedException {
        settle(1000);
        activity.findViewById(R.id.favoritesFragment).performClick();
        settle(1500);
        NavController nav = AppExtensionsKt.getNavControllerFrom(activity, R.id.navHostFragment);
        assertEquals(R.id.favoritesFragment, nav.getCurrentDestination().getId());
        return nav;
    }

    /** The place names the favourites menu shows now. */
    private static List<String> menu(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Only names currently shown count, so a closed menu yields an empty list, which is how
        // the tests tell that it is closed.
        for (TextView t : findAll(activity.getWindow().getDecorView(), TextView.class, t -> t.getId() == R.id.placeMenuName && t.isShown())) {
            names.add(t.getText().toString());
        }
        return names;
    }

    @Test
    public void withoutFavouritesThePlaceholderLeadsToExplore() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            NavController nav = openFavorites(c.get());
            // Polls for up to 5 s because the state is reached only after loading finishes.
            assertTrue(settleUntil(5000, () -> ((ViewAnimator) shown(c.get()).getView()).getDisplayedChild() == 4)); // EMPTY
            assertEquals(c.get().getString(R.string.there_is_nothing_here),
                    ((TextView) c.get().findViewById(R.id.placeholderSecondaryText)).getText().toString());
            View button = c.get().findViewById(R.id.placeholderActionButton);
            assertTrue(button.isShown());
            button.performClick();
            settle(1500);
            assertEquals(R.id.exploreFragment, nav.getCurrentDestination().getId());
        }
    }

    @Test
    public void favouritesOpenTheOldestAndSwitchThroughTheMenu() throws Exception {
        addFavorites(7, 3); // Wasserkuppe stored first
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            NavController nav = openFavorites(c.get());
            assertPages(c.get(), Arrays.asList("7/1", "7/2"));
            assertTrue(headers(c.get()).get(0).startsWith("Forecast for Wasserkuppe provided by"));

            View fab = findAll(c.get().getWindow().getDecorView(), FloatingActionButton.class, v -> true).get(0);
            // The menu is closed until the button is pressed, so no names are shown yet.
            assertEquals(Arrays.asList(), menu(c.get()));
            fab.performClick();
            settle(500);
            // The names are listed in the order they were passed to addFavorites.
            assertEquals(Arrays.asList("Wasserkuppe", "Javorový vrch"), menu(c.get()));
            TextView second = findAll(c.get().getWindow().getDecorView(), TextView.class, t -> "Javorový vrch".contentEquals(t.getText())).get(0);
            // a tap right after the menu's list refreshes, before its next layout pass, changes nothing
            ((RecyclerView) second.getParent()).getAdapter().notifyDataSetChanged();
            second.performClick();
            settle(500);
            assertEquals(Arrays.asList("Wasserkuppe", "Javorový vrch"), menu(c.get()));
            // The second tap comes after a layout pass, so it switches to that place and closes
            // the menu.
            second.performClick();
            settle(500);
            assertEquals(Arrays.asList(), menu(c.get()));
            assertPages(c.get(), Arrays.asList("3/2", "3/3"));
            assertTrue(headers(c.get()).get(0).startsWith("Forecast for Javorový vrch provided by"));

            fab.performClick();
            settle(500);
            assertEquals(2, menu(c.get()).size());
            // Back closes the open menu without leaving the favourites destination.
            c.get().getOnBackPressedDispatcher().onBackPressed();
            settle(500);
            assertEquals(Arrays.asList(), menu(c.get()));
            assertEquals(R.id.favoritesFragment, nav.getCurrentDestination().getId());
        }
    }
}
