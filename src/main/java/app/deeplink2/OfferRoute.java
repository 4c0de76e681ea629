package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import navigation4.Screen;
import payment3.StoriesLaunchRequest;

public final class OfferRoute extends DeeplinkHandler {

    public OfferRoute(String formatPattern, AuthType authType) {
        super(formatPattern, authType);
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Screen screen = null;
        String category = Uri.parse(url).getQueryParameter("category");
        String offerId = Uri.parse(url).getQueryParameter("offerId");
        // With an offerId the request carries the category and that story id; without one only the
        // category; category may be null in either case.
        if(offerId != null) {
            screen = new StoriesLaunchRequest(category, offerId, null);
        } else {
            screen = new StoriesLaunchRequest(category, null, null);
        }
        return screen;
    }
}
