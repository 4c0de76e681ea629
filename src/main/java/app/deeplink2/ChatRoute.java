/*
 * Sends every URL matching the caller's pattern to a new DeviceNumberScreen without reading the
 * URL; pattern and AuthType are handed unchanged to DeeplinkHandler.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

import app.auth.devicenumber.DeviceNumberScreen;

public final class ChatRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new DeviceNumberScreen();
    }

    public ChatRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
