/*
 * Answers every URL matching the caller's pattern with a new ShowcaseScreenFactory; the link and
 * continuation are not read.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.ShowcaseScreenFactory;

import navigation4.Screen;

public final class MainScreenRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new ShowcaseScreenFactory();
    }

    public MainScreenRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
