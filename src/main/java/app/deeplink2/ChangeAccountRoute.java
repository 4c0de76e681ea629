/*
 * Routes the change-account link using AccountState alone and ignores the url. A restricted
 * account gets the main screen factory built with true. Any other account gets a DashboardScreen
 * with false as its first flag, true as its last, and both middle arguments null.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import navigation4.Screen;

public final class ChangeAccountRoute extends DeeplinkHandler {

    public ChangeAccountRoute(AccountState accountState) {
        super("https://links.example/changeaccount", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Screen screen;
        if(accountState.isRestricted()) {
            screen = new MainScreenFactory(true);
        } else {
            screen = new DashboardScreen(false, null, null, true);
        }
        return screen;
    }
}
