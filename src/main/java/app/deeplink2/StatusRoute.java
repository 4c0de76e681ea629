/*
 * Serves a caller-supplied link pattern in two modes fixed by routeType. Mode 0 builds a bonus
 * result screen from the link's status, title and body query values. Any other mode opens a shop
 * web screen on a parameter extracted from the url, or the market screen when that parameter is
 * missing or empty.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import bonus.BonusScreen;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.ui.main.MarketScreenFactory;
import app.phone.AppUtilsKt;
import my.beeline.hub.data.WebViewType;
import webscreen.OpenWebScreenCommand;

public final class StatusRoute extends DeeplinkHandler {

    public final int routeType;

    public StatusRoute(String formatPattern, AuthType authType, int routeType) {
        super(formatPattern, authType);
        this.routeType = routeType;
    }

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;
        switch(routeType) {
            case 0:
                Uri uri = Uri.parse(url);
                String status = uri.getQueryParameter("status");
                String title = uri.getQueryParameter("title");
                String body = uri.getQueryParameter("body");

                // Missing values get defaults: status becomes "success", and title and body become
                // empty. A link with only ?title=Done gives ("success", "Done", "").
                screen = new BonusScreen(
                        status != null ? status : "success",
                        title != null ? title : "",
                        body != null ? body : ""
                );
                break;
            default:
                String fallback = AppUtilsKt.extractUrlParam(url);
                if (fallback == null) {
                    fallback = "";
                }

                // An empty or missing parameter opens the market screen instead of an empty web
                // page.
                if(fallback.length() == 0) {
                    screen = new MarketScreenFactory();
                } else {
                    // The second argument is always an empty string here, and the web view type is
                    // always SHOP.
                    screen = new OpenWebScreenCommand(fallback, "", WebViewType.SHOP, NavigationSource.OTHER);
                }
                break;
        }
        return screen;
    }
}
