/*
 * Opens HitterScreen with the id query parameter of the matched URL; when id is absent,
 * getQueryParameter yields null and that null is passed through without a check.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

import my.beeline.hub.navigation.HitterScreen;

public final class IdentifyRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        String queryParameter = Uri.parse(url).getQueryParameter("id");
        return new HitterScreen(queryParameter);
    }

    public IdentifyRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
