/*
 * Opens an OpenWebScreenCommand for the target that AppUtilsKt.extractUrlParam pulls out of the
 * link. When no target can be extracted it falls back to DashboardScreen, so a malformed link
 * still lands somewhere.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.phone.AppUtilsKt;

import webscreen.OpenWebScreenCommand;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;

import navigation4.Screen;

public final class WebPageRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        String extractUrlParam = AppUtilsKt.extractUrlParam(url);
        if (extractUrlParam != null) {
            return new OpenWebScreenCommand(extractUrlParam);
        }
        return new DashboardScreen();
    }

    public WebPageRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
