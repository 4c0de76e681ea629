/*
 * Opens the one-time internet service screen after ordered AccountState checks. Blocked or
 * restricted accounts get an AgnosticStubFactory, guests get the main screen factory, and the rest
 * get OneTimeServiceScreen with internet. Because the block check comes first, a blocked guest
 * receives the stub.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.onetime.OneTimeServiceScreen;

import feature.agnostic.stub.AgnosticStubFactory;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;

import network.AccountState;
import navigation4.Screen;

public final class OneTimeInternetRoute extends DeeplinkHandler {
    public final AccountState userState;

    public OneTimeInternetRoute(AccountState accountState) {
        super("https://links.example/services/onetime/internet", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isBlocked() || this.userState.isRestricted()) {
            return new AgnosticStubFactory();
        }
        if (this.userState.isGuest()) {
            return new MainScreenFactory(true);
        }
        return new OneTimeServiceScreen("internet");
    }
}
