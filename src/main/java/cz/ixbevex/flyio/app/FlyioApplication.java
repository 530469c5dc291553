/*
 * Application that runs the base class's onCreate first, then applies the theme through
 * preferencesManager.
 */
package cz.ixbevex.flyio.app;

import app.injection.BaseApplication;
import app.preferences.PreferencesManager;

public final class FlyioApplication extends BaseApplication {

    /**
     * Not assigned in this class; it must be set before onCreate reaches applyTheme, or that call
     * throws NullPointerException.
     */
    public PreferencesManager preferencesManager;

    @Override public void onCreate() {
        super.onCreate();

        preferencesManager.applyTheme();
    }
}
