/*
 * Routes the QR link from AccountState without reading the url. Blocked or locked accounts get the
 * stub. Suspended, FTTB, sub-account or restricted accounts get the main screen factory built with
 * true. Any other account opens the transport screen factory.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import feature.agnostic.stub.AgnosticStubFactory;
import app.transport.TransportScreenFactory;

public final class QrRoute extends DeeplinkHandler {

    public QrRoute(AccountState accountState) {
        super("https://links.example/qr", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;

        if (accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            // Suspension is a separate check from the FTTB, sub-account and restricted group but
            // leads to the same screen. It only runs earlier.
            if (accountState.isSuspended()) {
                screen = new MainScreenFactory(true);
            } else {
                if (accountState.isFttb() || accountState.isSubAccount() || accountState.isRestricted()) {
                    screen = new MainScreenFactory(true);
                } else {
                    screen = new TransportScreenFactory();
                }
            }
        }
        return screen;
    }
}
