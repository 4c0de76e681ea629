/*
 * Handles the imei-legalization link for authenticated sessions, gated on the view type stored in
 * Preferences. Only MOBILE and B2B views continue, and they receive the result of
 * getFeatureDependencies on the SharedComponentProvider field; any other view type gets the main
 * screen factory.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.imei.SharedComponentProvider;

import kotlin.coroutines.Continuation;
import my.beeline.hub.data.preferences.Preferences;

import my.beeline.hub.ui.main.MainScreenFactory;

import navigation4.Screen;

import tariff.AccessType;

public final class LormeNoRoute extends DeeplinkHandler {
    public final SharedComponentProvider imeiRepository;
    public final Preferences preferences;

    public LormeNoRoute(Preferences preferences, SharedComponentProvider sharedComponentProvider) {
        super("https://links.example/imei-legalization", AuthType.AUTH);
        this.preferences = preferences;
        this.imeiRepository = sharedComponentProvider;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        // A null view type fails both comparisons as well and takes the fallback.
        if (this.preferences.getViewType() != AccessType.MOBILE && this.preferences.getViewType() != AccessType.B2B) {
            return new MainScreenFactory(true);
        }
        return this.imeiRepository.getFeatureDependencies();
    }
}
