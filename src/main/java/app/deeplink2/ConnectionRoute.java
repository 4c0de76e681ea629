/*
 * Returns a new NumberPurchaseScreen for any URL matching the caller's pattern, reading nothing
 * from the link; pattern and AuthType are passed directly to DeeplinkHandler.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

import my.beeline.hub.navigation.NumberPurchaseScreen;

public final class ConnectionRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new NumberPurchaseScreen();
    }

    public ConnectionRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
