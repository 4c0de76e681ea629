/*
 * Routes the games link by account state and the id query parameter. Guests go to the main screen
 * factory. An id of lottery, compared ignoring case, opens GameLotteryScreen, and any other id
 * opens a gaming web view on the target extracted from the link.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.phone.AppUtilsKt;


import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;

import network.AccountState;
import navigation4.Screen;

import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.navigation.GameLotteryScreen;
import my.beeline.hub.navigation.WebViewGamingScreen;

public final class GamesRoute extends DeeplinkHandler {
    public final AccountState userState;

    public GamesRoute(AccountState accountState) {
        super("https://links.example/games", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isGuest()) {
            return new MainScreenFactory(true);
        }
        String queryParameter = Uri.parse(url).getQueryParameter("id");
        // A missing id becomes empty, so the equalsIgnoreCase call below cannot fail and a link
        // without id takes the web view branch.
        if (queryParameter == null) {
            queryParameter = "";
        }
        if (queryParameter.equalsIgnoreCase("lottery")) {
            Uri parse = Uri.parse(url);
            String queryParameter2 = parse.getQueryParameter("redirect");
            if (queryParameter2 == null) {
                // redirect takes priority over url; when both are absent, GameLotteryScreen
                // receives a null target.
                queryParameter2 = parse.getQueryParameter("url");
            }
            return new GameLotteryScreen(queryParameter2, null);
        }
        return new WebViewGamingScreen(AppUtilsKt.extractUrlParam(url), null, NavigationSource.OTHER);
    }
}
