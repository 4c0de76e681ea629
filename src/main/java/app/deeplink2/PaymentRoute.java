/*
 * Returns a new MapsScreenFactory for every URL matching the caller's pattern, without reading the
 * link; pattern and AuthType pass straight to DeeplinkHandler.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

import app.maps.glue.MapsScreenFactory;

public final class PaymentRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new MapsScreenFactory();
    }

    public PaymentRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
