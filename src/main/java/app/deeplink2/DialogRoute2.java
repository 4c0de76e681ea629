/*
 * Serves a caller-supplied link pattern in one of two modes fixed by routeType. Mode 0 hands the
 * whole url to an order dialog command. Any other value opens a web view on the parameter
 * extracted from the url.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.dialog.OrderDialogCommand;
import navigation4.Screen;
import app.phone.AppUtilsKt;
import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.navigation.WebViewSimplyScreen;

public final class DialogRoute2 extends DeeplinkHandler {

    public DialogRoute2(String formatPattern, AuthType authType, int routeType) {
        super(formatPattern, authType);
        this.routeType = routeType;
    }

    public final int routeType;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;
        switch (routeType) {
            case 0:
                // The full incoming url is passed through as it arrived, not a parsed part of it.
                screen = new OrderDialogCommand(url, 6, null);
                break;
            default:
                String fallback = AppUtilsKt.extractUrlParam(url);
                // A missing parameter becomes an empty string, so the web view screen is always
                // built with a non-null value.
                if (fallback == null) {
                    fallback = "";
                }

                screen = new WebViewSimplyScreen(fallback, null, NavigationSource.OTHER);
                break;
        }
        return screen;
    }
}
