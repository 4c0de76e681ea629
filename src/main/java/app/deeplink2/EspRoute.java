/*
 * Chooses the screen for the ESP link from AccountState alone and never reads the url. The checks
 * run in order: blocked or locked gives the stub, suspended gives the main screen factory, and
 * FTTB, sub-account or restricted also gives the main screen. Only an account with none of these
 * flags reaches the default sub-service screen.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.velviViaServices.subservices.DefaultSubServiceScreen;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import feature.agnostic.stub.AgnosticStubFactory;

public final class EspRoute extends DeeplinkHandler {

    public EspRoute(AccountState accountState) {
        super("https://links.example/esp", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;
        if(accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            // Suspension and the FTTB, sub-account and restricted group lead to the same screen.
            // They differ only in the order they are tested.
            if(accountState.isSuspended()) {
                screen = new MainScreenFactory(true);
            } else if(accountState.isFttb() || accountState.isSubAccount() || accountState.isRestricted()) {
                screen = new MainScreenFactory(true);
            } else {
                screen = new DefaultSubServiceScreen();
            }
        }
        return screen;
    }
}
