/*
 * Resolves the data-transfer link, registered for authenticated sessions, into a destination
 * chosen by account state. Blocked or restricted accounts get a stub, guests get the main screen
 * factory, and all other users get whatever the ServiceLogger field creates from the receiver
 * query parameter.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import logging.ServiceLogger;

import feature.agnostic.stub.AgnosticStubFactory;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;

import network.AccountState;
import navigation4.Screen;

public final class DataTransferRoute extends DeeplinkHandler {
    public final ServiceLogger dataTransferRepository;
    public final AccountState userState;

    public DataTransferRoute(AccountState accountState, ServiceLogger serviceLogger) {
        super("https://links.example/data-transfer", AuthType.AUTH);
        this.userState = accountState;
        this.dataTransferRepository = serviceLogger;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        if (this.userState.isBlocked() || this.userState.isRestricted()) {
            return new AgnosticStubFactory();
        }
        if (this.userState.isGuest()) {
            return new MainScreenFactory(true);
        }
        // When receiver is absent, getQueryParameter returns null and that null reaches create
        // unchanged.
        return this.dataTransferRepository.create(Uri.parse(url).getQueryParameter("receiver"));
    }
}
