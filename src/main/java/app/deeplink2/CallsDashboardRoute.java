/*
 * Maps the calls dashboard deep link to a screen from AccountState and the dashboard cached in
 * Preferences. No network call is made. A suspended account gets the dashboard. Any other account
 * gets the calls usage screen only when a cached balance category id contains "calls". The result
 * depends only on what was last stored.
 */
package app.deeplink2;

import app.ui.actions.PricePlanUsagesRoute;
import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import java.util.List;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.dashboard.BalanceCategory;
import my.beeline.hub.data.models.dashboard.DashboardResponse;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.ui.main.DashboardScreen;
import network.AccountState;
import navigation4.Screen;
import kotlin.text.StringsKt;

public final class CallsDashboardRoute extends DeeplinkHandler {

    public CallsDashboardRoute(Preferences preferences, AccountState accountState) {
        super("https://links.example/dashboard/calls", AuthType.AUTH);
        this.preferences = preferences;
        this.accountState = accountState;
    }

    public final Preferences preferences;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;

        // Suspension is tested before the cache is read, so a suspended account gets the dashboard
        // even when a calls category is cached.
        if (accountState.isSuspended()) {
            screen = new DashboardScreen();
        } else {
            List<BalanceCategory> categories = null;

            // When there is no cached dashboard, no categories, or no id matching "calls" in
            // it (case-sensitive: ignoreCase is false), the dashboard opens
            // instead.
            DashboardResponse dashboard = preferences.getDashboard();
            if (dashboard != null) {
                categories = dashboard.getBalanceCategories();
            }

            boolean hasCalls = false;
            if (categories != null && !categories.isEmpty()) {
                for (BalanceCategory category : categories) {
                    // This is a substring match, so an id such as "calls_local" counts too. The
                    // first hit ends the loop, so later categories are not examined.
                    if (StringsKt.contains(category.getId(), "calls", false)) {
                        hasCalls = true;
                        break;
                    }
                }
            }

            if (hasCalls) {
                // The usage screen gets the same "calls" key the scan searched for.
                screen = new PricePlanUsagesRoute("calls");
            } else {
                screen = new DashboardScreen();
            }
        }

        return screen;
    }
}
