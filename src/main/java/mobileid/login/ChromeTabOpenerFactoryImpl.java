/*
 * Builds ChromeTabOpener instances that all share one navigator and one OAuth launcher, supplied
 * once, while the activity is supplied per call.
 */
package mobileid.login;

import android.app.Activity;

import my.beeline.hub.feature.mobileid.api.OAuthLauncher;

import app.screens3.ScreenNavigator;

public final class ChromeTabOpenerFactoryImpl implements ChromeTabOpenerFactory {
    public final ScreenNavigator eventBus;
    public final OAuthLauncher mobileIdApi;

    public ChromeTabOpenerFactoryImpl(ScreenNavigator eventBus, OAuthLauncher mobileIdApi) {
        this.eventBus = eventBus;
        this.mobileIdApi = mobileIdApi;
    }

    @Override
    public final ChromeTabOpener create(Activity activity) {
        // A new opener is created on every call; nothing is cached per activity.
        return new ChromeTabOpener(activity, eventBus, mobileIdApi);
    }
}
