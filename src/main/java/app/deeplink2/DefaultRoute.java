/*
 * Opens the dashboard for whatever link pattern and auth type it is built with. The url is
 * ignored, and each call returns a new DashboardScreen with default arguments.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;
import navigation4.Screen;

public final class DefaultRoute extends DeeplinkHandler {

    public DefaultRoute(String formatPattern, AuthType authType) {
        super(formatPattern, authType);
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;

        screen = new DashboardScreen();

        return screen;
    }
}
