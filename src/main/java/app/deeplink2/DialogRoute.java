/*
 * Turns a matching URL into an OrderDialogCommand carrying the full URL, the constant 6 and a null
 * third argument; nothing in the URL is parsed here.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.dialog.OrderDialogCommand;

import navigation4.Screen;

public final class DialogRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return new OrderDialogCommand(url, 6, null);
    }

    public DialogRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
