/*
 * Opens DefaultSubServiceScreen for the payesp link unless the account is blocked or restricted,
 * in which case it returns an AgnosticStubFactory. Guests are not handled separately, and the URL
 * itself is never read.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import feature.agnostic.stub.AgnosticStubFactory;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.velviViaServices.subservices.DefaultSubServiceScreen;

import network.AccountState;
import navigation4.Screen;

public final class PayEspRoute extends DeeplinkHandler {
    public final AccountState userState;

    public PayEspRoute(AccountState accountState) {
        super("https://links.example/payesp", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isBlocked() || this.userState.isRestricted()) {
            return new AgnosticStubFactory();
        }
        return new DefaultSubServiceScreen();
    }
}
