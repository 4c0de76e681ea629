/*
 * Routes the SIM-replace link. Blocked or locked accounts get the stub. When the view type stored
 * in Preferences is FTTB, the dashboard opens. Everything else gets the authorized SIM change
 * intent with a null argument.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.ui.main.DashboardScreen;
import network.AccountState;
import navigation4.Screen;
import payment3.ChangeSimAuthorizedIntent;
import feature.agnostic.stub.AgnosticStubFactory;
import tariff.AccessType;

public final class WelreNorRoute extends DeeplinkHandler {

    public WelreNorRoute(Preferences preferences, AccountState accountState) {
        super("https://links.example/sim-replace", AuthType.AUTH);
        this.preferences = preferences;
        this.accountState = accountState;
    }

    public final Preferences preferences;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;
        if (accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else if (preferences.getViewType() == AccessType.FTTB) {
            screen = new DashboardScreen();
        } else {
            screen = new ChangeSimAuthorizedIntent(null);
        }
        return screen;
    }
}
