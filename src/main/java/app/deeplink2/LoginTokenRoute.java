/*
 * Builds a RestorePasswordScreen from the account and token query parameters of the matched URL.
 * Both are required: a missing one throws IllegalArgumentException out of handle instead of
 * falling back to another screen.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.password.RestorePasswordScreen;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

public final class LoginTokenRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        Uri parse = Uri.parse(url);
        String queryParameter = parse.getQueryParameter("account");
        if (queryParameter == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // account is checked first, so a link lacking both parameters fails before token is read.
        String queryParameter2 = parse.getQueryParameter("token");
        if (queryParameter2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return new RestorePasswordScreen(queryParameter, queryParameter2);
    }

    public LoginTokenRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
