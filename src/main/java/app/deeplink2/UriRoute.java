/*
 * Wraps the incoming url, parsed with Uri.parse, in a UriState and returns it as the screen for
 * the caller-supplied pattern. No parameter is inspected and no account state is checked.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import navigation4.Screen;
import navigation4.UriState;

public final class UriRoute extends DeeplinkHandler {

    public UriRoute(String formatPattern, AuthType authType) {
        super(formatPattern, authType);
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Screen screen = null;
        Uri uri = Uri.parse(url);
        screen = new UriState(uri);
        return screen;
    }
}
