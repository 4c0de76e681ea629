/*
 * Returns a new TelneRoSecondTabScreen for any URL matching the caller's pattern; the link is
 * ignored, and pattern and AuthType go to DeeplinkHandler.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import telnero.ui.TelneRoSecondTabScreen;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

public final class RulesRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new TelneRoSecondTabScreen();
    }

    public RulesRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
