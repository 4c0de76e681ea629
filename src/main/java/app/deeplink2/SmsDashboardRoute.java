/*
 * Maps the SMS dashboard link to either the usage screen for "sms" or the dashboard, reading only
 * AccountState and the dashboard cached in Preferences. A suspended account gets the dashboard
 * before any cache lookup. For other accounts, the cached balance category ids are scanned for the
 * substring "sms".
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

public final class SmsDashboardRoute extends DeeplinkHandler {

    public SmsDashboardRoute(Preferences preferences, AccountState accountState) {
        super("https://links.example/dashboard/sms", AuthType.AUTH);
        this.preferences = preferences;
        this.accountState = accountState;
    }

    public final Preferences preferences;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;

        if (accountState.isSuspended()) {
            screen = new DashboardScreen();
        } else {
            List<BalanceCategory> categories = null;

            DashboardResponse dashboard = preferences.getDashboard();
            // A null dashboard leaves categories null, which the check below treats the same as an
            // empty list.
            if (dashboard != null) {
                categories = dashboard.getBalanceCategories();
            }

            boolean hasSms = false;
            if (categories != null && !categories.isEmpty()) {
                // An id such as "sms_pack" matches while "SMS" does not. The first match ends the
                // loop.
                for (BalanceCategory category : categories) {
                    // Any category id containing "sms" (case-sensitive) opens usages; otherwise,
                    // including when no dashboard is cached, the dashboard opens.
                    if (StringsKt.contains(category.getId(), "sms", false)) {
                        hasSms = true;
                        break;
                    }
                }
            }

            if (hasSms) {
                // The usage screen receives the same "sms" key the scan searched for.
                screen = new PricePlanUsagesRoute("sms");
            } else {
                screen = new DashboardScreen();
            }
        }

        return screen;
    }
}
