/*
 * Opens RoamingScreenFactory for the roaming link, registered for authenticated sessions. A
 * blocked or restricted account gets an AgnosticStubFactory instead. Guests are not checked
 * separately, and the URL is not read.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.detailing.offers.RoamingScreenFactory;

import feature.agnostic.stub.AgnosticStubFactory;

import kotlin.coroutines.Continuation;
import network.AccountState;
import navigation4.Screen;

public final class RoamingRoute extends DeeplinkHandler {
    public final AccountState userState;

    public RoamingRoute(AccountState accountState) {
        super("https://links.example/roaming", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isBlocked() || this.userState.isRestricted()) {
            return new AgnosticStubFactory();
        }
        return new RoamingScreenFactory();
    }
}
