/*
 * Opens the user's own price plan only when there is one to show. Guests, and users whose
 * dashboard cached in Preferences is missing or has no price plan, get DashboardScreen; everyone
 * else gets MyPricePlanScreen.
 */
package app.deeplink2;

import android.content.Intent;
import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.dashboard.DashboardResponse;
import my.beeline.hub.data.preferences.Preferences;

import my.beeline.hub.ui.main.DashboardScreen;

import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanScreen;

import network.AccountState;
import navigation4.Screen;

public final class MyPricePlanRoute extends DeeplinkHandler {
    public final Preferences preferences;
    public final AccountState userState;

    public MyPricePlanRoute(Preferences preferences, AccountState accountState) {
        super("https://links.example/mypriceplan", AuthType.AUTH);
        this.preferences = preferences;
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isGuest()) {
            return new DashboardScreen();
        }
        DashboardResponse dashboard = this.preferences.getDashboard();
        // A null dashboard and a dashboard without a price plan both reduce to null here, so
        // either one leads to the dashboard.
        if ((dashboard != null ? dashboard.getPricePlan() : null) == null) {
            return new DashboardScreen();
        }
        // Intent.FLAG_ACTIVITY_SINGLE_TOP is passed to MyPricePlanScreen boxed as an Integer.
        return new MyPricePlanScreen(new Integer(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
