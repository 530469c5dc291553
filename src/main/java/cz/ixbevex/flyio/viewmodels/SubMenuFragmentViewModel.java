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

import j.b.c.k_2;
import j.r.b;
import j.u.a;
import j.u.l_2;

import m.r.b.j_2;

/**
 * Builds a fixed menu list and turns item clicks into navigation or URL events.
 */
public final class SubMenuFragmentViewModel extends b {

    public final LiveData<l_2> navigationEvent = new SingleLiveEvent<>();
    public final LiveData<String> urlEvent = new SingleLiveEvent<>();
    public final LiveData<Class<? extends k_2>> fragmentClassEvent = new SingleLiveEvent<>();
    public final LiveData<String> toastEvent = new SingleLiveEvent<>();
    public final SubMenuAdapter menuAdapter;

    public SubMenuFragmentViewModel(Application application) {
        super(application);
        this.menuAdapter = new SubMenuAdapter(new MenuItemClickHandler());
        menuAdapter.subMenuItems = m.m.f.m(new ListItem[]{
                new SettingsScreen(),
                new TipsAndTricksScreen(),
                new CommunityScreen(),
                new AcknowledgmentScreen(),
                new PrivacyPolicyScreen(),
                new DisclaimerScreen(),
                new AboutScreen()
        });
        menuAdapter.mObservable.b();
    }

    /**
     * This is an inner class so it can post to the outer view model's events; super(1) matches the
     * single ListItem argument of g.
     */
    private final class MenuItemClickHandler extends j_2 implements m.r.a.l_2 {

        MenuItemClickHandler() {
            super(1);
        }

        @Override
        public Object g(Object p) {
            // The checks run in order, and a ListItem type with no branch here posts nothing but
            // still returns the unit value.
            ListItem item = (ListItem) p;
            if (item instanceof SettingsScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).j(new a(R.id.actionToSettingsFragment));
            } else if (item instanceof TipsAndTricksScreen) {
                // Tips and tricks navigates with a YouTubePlayerNavAction carrying PLAYER_ARG
                // instead of a plain action id.
                AppExtensionsKt.asLiveEvent(navigationEvent).j(new YouTubePlayerNavAction(PlayerArgs.PLAYER_ARG));
            } else if (item instanceof CommunityScreen) {
                // Community is the only item that posts to urlEvent; all the others post to
                // navigationEvent.
                AppExtensionsKt.asLiveEvent(urlEvent).j("https://www.facebook.com/groups/example-community");
            } else if (item instanceof AcknowledgmentScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).j(new a(R.id.actionToAcknowledgmentFragment));
            } else if (item instanceof PrivacyPolicyScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).j(new a(R.id.actionToPrivacyPolicyFragment));
            } else if (item instanceof DisclaimerScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).j(new a(R.id.actionToDisclaimerFragment));
            } else if (item instanceof AboutScreen) {
                AppExtensionsKt.asLiveEvent(navigationEvent).j(new a(R.id.actionToAboutFragment));
            }
            return m.l_2.a;
        }
    }
}
