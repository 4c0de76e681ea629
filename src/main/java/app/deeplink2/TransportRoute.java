/*
 * Picks the screen for the transport link from AccountState in a fixed order. Blocked or locked,
 * then restricted, both give the stub. Then suspended, FTTB or sub-account give the main screen
 * factory. Otherwise the transport screen factory opens. The url is not read.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import feature.agnostic.stub.AgnosticStubFactory;
import app.transport.TransportScreenFactory;

public final class TransportRoute extends DeeplinkHandler {

    public TransportRoute(AccountState accountState) {
        super("https://links.example/transport", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;
        if (accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            // Because restricted is tested first, an account that is both restricted and suspended
            // gets the stub rather than the main screen.
            if(accountState.isRestricted()) {
                screen = new AgnosticStubFactory();
            } else if(accountState.isSuspended()) {
                screen = new MainScreenFactory(true);
            } else if(accountState.isFttb() || accountState.isSubAccount()) {
                screen = new MainScreenFactory(true);
            } else {
                screen = new TransportScreenFactory();
            }
        }
        return screen;
    }
}
