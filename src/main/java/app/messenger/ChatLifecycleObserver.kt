/*
 * Ties an XMPP connectivity client to a lifecycle owner. It starts the client when the owner
 * pauses and stops it when the owner resumes. The create, start, stop and destroy callbacks only
 * forward to the default implementations.
 */
package app.messenger

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import messenger.data.XmppConnectivityClient

class ChatLifecycleObserver : DefaultLifecycleObserver, KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which happens at the first pause or resume.
     */
    private val presence: XmppConnectivityClient by inject()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        presence.start()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        presence.stop()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
