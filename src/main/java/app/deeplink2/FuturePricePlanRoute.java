/*
 * Handles the future price plan link for authenticated sessions. Guests, as reported by
 * AccountState.isGuest, land on DashboardScreen, while every other user opens
 * FuturePricePlanScreen; the URL itself is never read.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;

import app.dashboard.feeservices.FuturePricePlanScreen;

import network.AccountState;
import navigation4.Screen;

public final class FuturePricePlanRoute extends DeeplinkHandler {
    public final AccountState userState;

    public FuturePricePlanRoute(AccountState accountState) {
        super("https://links.example/futurepriceplan", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isGuest()) {
            return new DashboardScreen();
        }
        return new FuturePricePlanScreen();
    }
}
