/*
 * Opens the dashboard for a promo link, with an offer type chosen from the link's path segments. A
 * segment equal to "internet" selects FREE_INTERNET. Failing that, "discount" selects DISCOUNT.
 * Otherwise the plain dashboard opens.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import app.dashboard4.OfferType;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;
import navigation4.Screen;

public final class PromoRoute extends DeeplinkHandler {

    public PromoRoute(String formatPattern, AuthType authType) {
        super(formatPattern, authType);
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Screen screen = null;

        Uri uri = Uri.parse(url);
        // contains compares whole segments, so a path ending in /internet matches but
        // /internet-plus does not. If both segments appear, internet is checked first and wins.
        if (uri.getPathSegments().contains("internet")) {
            screen = new DashboardScreen(false, OfferType.FREE_INTERNET, null, false);
        } else if (uri.getPathSegments().contains("discount")) {
            screen = new DashboardScreen(false, OfferType.DISCOUNT, null, false);
        } else {
            screen = new DashboardScreen();
        }

        return screen;
    }
}
