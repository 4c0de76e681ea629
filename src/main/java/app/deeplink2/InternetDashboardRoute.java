/*
 * Maps the internet dashboard link to a screen. A suspended account always gets the dashboard.
 * Otherwise the balance category ids of the dashboard cached in Preferences are scanned. If any id
 * contains "internet" (case-sensitive), the usage screen for "internet" opens; otherwise the
 * dashboard opens. A missing cache, a null list and an empty list all end on the dashboard.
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

public final class InternetDashboardRoute extends DeeplinkHandler {

    public InternetDashboardRoute(Preferences preferences, AccountState accountState) {
        super("https://links.example/dashboard/internet", AuthType.AUTH);
        this.preferences = preferences;
        this.accountState = accountState;
    }

    public final Preferences preferences;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;

        // This is checked before the cache is read, so suspension wins even when an internet
        // category exists.
        if (accountState.isSuspended()) {
            screen = new DashboardScreen();
        } else {
            List<BalanceCategory> categories = null;

            DashboardResponse dashboard = preferences.getDashboard();
            if (dashboard != null) {
                categories = dashboard.getBalanceCategories();
            }

            boolean hasInternet = false;
            if (categories != null && !categories.isEmpty()) {
                for (BalanceCategory category : categories) {
                    // Substring match: "mobile_internet" matches, but "Internet" does not, because
                    // ignoreCase is false. The loop stops at the first hit.
                    if (StringsKt.contains(category.getId(), "internet", false)) {
                        hasInternet = true;
                        break;
                    }
                }
            }

            if (hasInternet) {
                // The usage screen gets the same "internet" key that was searched for.
                screen = new PricePlanUsagesRoute("internet");
            } else {
                screen = new DashboardScreen();
            }
        }

        return screen;
    }
}
