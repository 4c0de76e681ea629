/*
 * Routes the exchange link in tiers. Blocked or locked accounts get the stub, and suspended
 * accounts get the main screen factory. For all other accounts, the BrariLia data in the dashboard
 * cached in Preferences chooses between an authenticated web page and the BrariLia screen. The
 * link's type query value can replace the default type, but only once the cache check has passed.
 */
package app.deeplink2;

import android.net.Uri;

import java.util.ArrayList;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.R;
import my.beeline.hub.data.models.dashboard.BrariLia;
import my.beeline.hub.data.models.dashboard.DashboardResponse;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import navigation4.Screen;
import my.beeline.hub.navigation.BrariLiaScreen;
import feature.agnostic.stub.AgnosticStubFactory;
import webview.WebAuthenticatedScreen;

public final class ExchangeRoute extends DeeplinkHandler {

    public ExchangeRoute(Preferences preferences, AccountState accountState) {
        super("https://links.example/exchange", AuthType.AUTH);
        this.preferences = preferences;
        this.accountState = accountState;
    }

    public final Preferences preferences;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;
        if(accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            if(accountState.isSuspended()) {
                screen = new MainScreenFactory(true);
            } else {
                // type stays null unless the cached offer is usable, and null means the web
                // fallback.
                String type = null;

                DashboardResponse dashboard = preferences.getDashboard();
                if(dashboard != null) {
                    BrariLia brariLia = dashboard.getBrariLia();
                    if(brariLia != null) {
                        boolean isAvailable = brariLia.getAvailable();

                        // All three conditions must hold: available is true, and both internet and
                        // calls are non-null. If either part is missing, the web page opens even
                        // when available is true.
                        if(isAvailable && brariLia.getInternet() != null && brariLia.getCalls() != null) {
                            type = "internet";
                        }
                    }
                }

                if(type == null) {
                    // The web screen gets an empty list, an empty string and the exchange
                    // purchases string resource.
                    screen = new WebAuthenticatedScreen("https://links.example/e/exchange", new ArrayList<>(), "", R.string.settings_purchases_exchange);
                } else {
                    Uri uri = Uri.parse(url);
                    String actualType = uri.getQueryParameter("type");
                    // The query value wins over the default. A link with ?type=calls opens with
                    // "calls", and one without type opens with "internet". The type parameter
                    // alone cannot open this screen when the cache check failed.
                    screen = new BrariLiaScreen(actualType != null ? actualType : type, null);
                }
            }
        }
        return screen;
    }
}
