/*
 * Serves a caller-supplied link pattern in one of two modes fixed at construction. routeType 0
 * opens the credits web view on a parameter extracted from the url. Any other value ignores the
 * url and opens the launch screen built with false.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.feature.root.LaunchScreen;
import my.beeline.hub.navigation.WebViewCreditsScreen;
import app.phone.AppUtilsKt;

public final class RootRoute extends DeeplinkHandler {

    public final int routeType;

    public RootRoute(String formatPattern, AuthType authType, int routeType) {
        super(formatPattern, authType);
        this.routeType = routeType;
    }

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;

        switch (routeType) {
            case 0:
                String text = AppUtilsKt.extractUrlParam(url);
                // A missing parameter becomes an empty string, so the web view never receives
                // null.
                if (text == null) {
                    text = "";
                }

                screen = new WebViewCreditsScreen(text, null, NavigationSource.OTHER);
                break;
            default:
                screen = new LaunchScreen(false);
                break;
        }

        return screen;
    }
}
