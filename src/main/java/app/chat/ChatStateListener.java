/*
 * Callback contract with three no-argument notifications, one each for the connected, disconnected
 * and error states.
 */
package app.chat;

public interface ChatStateListener {
    void onConnected();

    void onDisconnected();

    void onError();
}
