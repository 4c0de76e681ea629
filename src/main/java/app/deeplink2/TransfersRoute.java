/*
 * Routes the transfers link from AccountState through an ordered chain. Blocked or locked gives
 * the stub, and restricted also gives the stub. Suspended, FTTB or sub-account gives the main
 * screen factory. Only the remaining accounts open the transfers screen.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import navigation4.Screen;
import feature.agnostic.stub.AgnosticStubFactory;
import app.transfers.TransfersScreen;

public final class TransfersRoute extends DeeplinkHandler {

    public TransfersRoute(AccountState accountState) {
        super("https://links.example/transfers", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;
        if(accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            // Restricted is checked before suspended, so an account that is both gets the stub,
            // not the main screen.
            if(accountState.isRestricted()) {
                screen = new AgnosticStubFactory();
            } else if(accountState.isSuspended()) {
                screen = new MainScreenFactory(true);
            } else if(accountState.isFttb() || accountState.isSubAccount()) {
                screen = new MainScreenFactory(true);
            } else {
                screen = new TransfersScreen();
            }
        }
        return screen;
    }
}
