/*
 * Opens a web view screen for a caller-supplied link pattern, loading the parameter that
 * AppUtilsKt.extractUrlParam pulls from the url.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import navigation4.Screen;
import app.phone.AppUtilsKt;
import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.navigation.WebViewBriretecScreen;

public final class TextRoute extends DeeplinkHandler {

    public TextRoute(String formatPattern, AuthType authType) {
        super(formatPattern, authType);
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Screen screen = null;

        String text = AppUtilsKt.extractUrlParam(url);
        // A missing parameter becomes an empty string, so the screen is still built and never
        // receives null.
        if (text == null) {
            text = "";
        }

        screen = new WebViewBriretecScreen(text, null, NavigationSource.OTHER);

        return screen;
    }
}
