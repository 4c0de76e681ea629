/*
 * Answers every URL matching its pattern with a CloseScreenEvent built with false rather than
 * opening a new screen; the URL is ignored.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

import payment3.CloseScreenEvent;

public final class SupportRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new CloseScreenEvent(false);
    }

    public SupportRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
