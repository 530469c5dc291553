/*
 * Builds a fixed menu of seven screen entries and turns item clicks into one-shot events. The
 * constructor gives SubMenuAdapter a MenuItemClickHandler, fills it with one screen model per
 * entry and refreshes it. The handler maps each ListItem type to a navigation action or a URL,
 * which observers of the event fields then act on.
 */
package cz.ixbevex.flyio.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import app.adapter.SubMenuAdapter;
import app.explore.model.AboutScreen;
import app.explore.model.AcknowledgmentScreen;
import app.explore.model.CommunityScreen;
import app.explore.model.DisclaimerScreen;
import app.explore.model.PrivacyPolicyScreen;
import app.explore.model.SettingsScreen;
import app.explore.model.TipsAndTricksScreen;
import app.favorites.ListItem;
import app.di.fragment.YouTubePlayerNavAction;
import player.args.PlayerArgs;

import cz.ixbevex.pgmeteo.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubMenuFragmentViewModel extends AndroidViewModel {

    public final LiveData<NavDirections> navigationEvent = new SingleLiveEvent<>();
    public final LiveData<String> urlEvent = new SingleLiveEvent<>();
    public final LiveData<Class<? extends AppCompatActivity>> fragmentClassEvent = new SingleLiveEvent<>();
    public final LiveData<String> toastEvent = new SingleLiveEvent<>();
    public final SubMenuAdapter menuAdapter;

    public SubMenuFragmentViewModel(Application application) {
        super(application);
        this.menuAdapter = new SubMenuAdapter(new MenuItemClickHandler());
        // Each entry type listed here needs a matching branch in MenuItemClickHandler, or a click
        // on it posts nothing.
        menuAdapter.subMenuItems = CollectionsKt.listOf(new ListItem[]{
                new SettingsScreen(),
                new TipsAndTricksScreen(),
                new CommunityScreen(),
                new AcknowledgmentScreen(),
                new PrivacyPolicyScreen(),
                new DisclaimerScreen(),
                new AboutScreen()
        });
        // subMenuItems is assigned directly as a field, so the adapter is told here that all of
        // its items changed.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * This is an inner class so it can post to the outer view model's events; super(1) matches the
     * single ListItem argument of invoke.
     */
    private final class MenuItemClickHandler extends Lambda implements Function1 {

        MenuItemClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object p) {
            // The cast throws ClassCastException if anything other than a ListItem is passed in.
            ListItem item = (ListItem) p;
            // The instanceof checks run in order and the first match wins; an item of none of
            // these types falls through and posts no event.
            if (item instanceof SettingsScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).setValue(new ActionOnlyNavDirections(R.id.actionToSettingsFragment));
            } else if (item instanceof TipsAndTricksScreen) {
                // Tips and tricks open the player destination with the fixed PLAYER_ARG rather
                // than an action id.
                AppExtensionsKt.asLiveEvent(navigationEvent).setValue(new YouTubePlayerNavAction(PlayerArgs.PLAYER_ARG));
            } else if (item instanceof CommunityScreen) {
                // The community entry opens an external address through urlEvent instead of
                // navigating inside the app.
                AppExtensionsKt.asLiveEvent(urlEvent).setValue("https://www.facebook.com/groups/example-community");
            } else if (item instanceof AcknowledgmentScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).setValue(new ActionOnlyNavDirections(R.id.actionToAcknowledgmentFragment));
            } else if (item instanceof PrivacyPolicyScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).setValue(new ActionOnlyNavDirections(R.id.actionToPrivacyPolicyFragment));
            } else if (item instanceof DisclaimerScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).setValue(new ActionOnlyNavDirections(R.id.actionToDisclaimerFragment));
            } else if (item instanceof AboutScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).setValue(new ActionOnlyNavDirections(R.id.actionToAboutFragment));
            }
            // Function1 must return an object, so Unit stands for no result.
            return Unit.INSTANCE;
        }
    }
}
