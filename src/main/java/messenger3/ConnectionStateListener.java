/*
 * Maps chat connection callbacks onto the connectionState held by a LoginUserUseCase, so each
 * event overwrites that shared value with the matching ConnectionState.
 */
package messenger3;

import app.chat.ChatStateListener;
import messenger.data.ConnectionState;

public final class ConnectionStateListener implements ChatStateListener {
    /**
     * The use case whose connectionState is written. It is passed in rather than created here.
     */
    public final LoginUserUseCase owner;

    public ConnectionStateListener(LoginUserUseCase loginUserUseCase) {
        this.owner = loginUserUseCase;
    }

    @Override // app.chat.ChatStateListener
    public final void onDisconnected() {
        this.owner.connectionState.setValue(ConnectionState.DISCONNECTED);
    }

    @Override // app.chat.ChatStateListener
    public final void onConnected() {
        this.owner.connectionState.setValue(ConnectionState.CONNECTED);
    }

    @Override // app.chat.ChatStateListener
    public final void onError() {
        // An error is recorded as NOT_AUTHORIZED rather than DISCONNECTED, so observers see a chat
        // error as an authorization state.
        this.owner.connectionState.setValue(ConnectionState.NOT_AUTHORIZED);
    }
}
