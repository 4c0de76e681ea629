/*
 * Opens WebViewGamingScreen with source OTHER for the target found by AppUtilsKt.extractUrlParam.
 * When no target is found, the screen still opens with a null URL, so the two branches differ only
 * in that first argument.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.phone.AppUtilsKt;

import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.navigation.WebViewGamingScreen;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

public final class WebViewRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        String extractUrlParam = AppUtilsKt.extractUrlParam(url);
        if (extractUrlParam != null) {
            return new WebViewGamingScreen(extractUrlParam, null, NavigationSource.OTHER);
        }
        return new WebViewGamingScreen(null, null, NavigationSource.OTHER);
    }

    public WebViewRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
