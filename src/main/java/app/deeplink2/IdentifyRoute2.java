/*
 * Serves the identify link for authenticated sessions. Blocked or restricted accounts receive an
 * AgnosticStubFactory, and every other account, guests included, opens IdentificationScreen; the
 * URL is not read.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import network.AccountState;
import navigation4.Screen;

import my.beeline.hub.navigation.IdentificationScreen;

import feature.agnostic.stub.AgnosticStubFactory;

public final class IdentifyRoute2 extends DeeplinkHandler {
    public final AccountState userState;

    public IdentifyRoute2(AccountState accountState) {
        super("https://links.example/identify", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isBlocked() || this.userState.isRestricted()) {
            return new AgnosticStubFactory();
        }
        return new IdentificationScreen();
    }
}
