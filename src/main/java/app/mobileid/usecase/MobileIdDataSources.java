/*
 * Pairs a screen navigator, stored as localSource, with an OAuth launcher, stored as api, and does
 * nothing else with them.
 */
package app.mobileid.usecase;

import app.screens3.ScreenNavigator;

import my.beeline.hub.feature.mobileid.api.OAuthLauncher;

public final class MobileIdDataSources {
    public final OAuthLauncher api;
    public final ScreenNavigator localSource;

    public MobileIdDataSources(ScreenNavigator screenNavigator, OAuthLauncher oAuthLauncher) {
        this.localSource = screenNavigator;
        this.api = oAuthLauncher;
    }
}
