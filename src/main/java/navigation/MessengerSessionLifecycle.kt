package navigation

import messenger.data.XmppConnectivityClient

/**
 * The main screen's session in the chat: away on every tab but the messenger, where the chats are
 * shown (as app.messenger.ChatLifecycleObserver starts and stops the same client around its owner).
 */
class MessengerSessionLifecycle(private val client: XmppConnectivityClient) : SessionLifecycle {
    override fun start() {
        client.start()
    }

    override fun stop() {
        client.stop()
    }
}
