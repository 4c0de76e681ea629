/*
 * Pairs a screen navigator, stored as localSource, with an OAuth launcher, stored as api; it only
 * keeps the two references.
 */
package app.mobileid.data;

import app.screens3.ScreenNavigator;

import my.beeline.hub.feature.mobileid.api.OAuthLauncher;

public final class MobileIdSources {
    public final OAuthLauncher api;
    public final ScreenNavigator localSource;

    public MobileIdSources(ScreenNavigator screenNavigator, OAuthLauncher oAuthLauncher) {
        this.localSource = screenNavigator;
        this.api = oAuthLauncher;
    }
}
