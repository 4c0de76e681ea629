package navigation

import messenger.data.XmppConnectivityClient

/**
 * The main screen's chat session: it runs on every tab but the messenger, which holds its own (as
 * app.messenger.ChatLifecycleObserver starts and stops the same client around the chat screen).
 */
class MessengerSessionLifecycle(private val client: XmppConnectivityClient) : SessionLifecycle {
    override fun start() {
        client.start()
    }

    override fun stop() {
        client.stop()
    }
}
