/*
 * Opens the chat deep link. Blocked or locked accounts get the stub screen. Every other account
 * gets a screen built by the injected MessageScreenFactory from the link's message value.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import network.AccountState;
import navigation.MessageScreenFactory;
import feature.agnostic.stub.AgnosticStubFactory;

public final class ChatRoute2 extends DeeplinkHandler {

    public ChatRoute2(MessageScreenFactory chatSource, AccountState accountState) {
        super("https://links.example/chat", AuthType.AUTH);
        this.chatSource = chatSource;
        this.accountState = accountState;
    }

    public final MessageScreenFactory chatSource;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;
        if(accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            // getQueryParameter returns the decoded value, or null when the parameter is absent,
            // so Args may receive null. A link ending in ?message=Hi%20there passes "Hi there".
            String message = Uri.parse(url).getQueryParameter("message");
            screen = chatSource.create(new MessageScreenFactory.Args(message));
        }
        return screen;
    }
}
