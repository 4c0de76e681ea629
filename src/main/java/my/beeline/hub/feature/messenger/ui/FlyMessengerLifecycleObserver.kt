/*
 * Drives the messenger controller from a lifecycle owner: it initializes the controller on create
 * and resumes it on every resume.
 */
package my.beeline.hub.feature.messenger.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import messenger.MessengerController

class FlyMessengerLifecycleObserver :
    DefaultLifecycleObserver,
    KoinComponent {

    /**
     * Resolved from Koin on first access, so the first lifecycle callback performs the lookup.
     */
    private val messengerController: MessengerController by lazy {
        get()
    }

    override fun onCreate(owner: LifecycleOwner) {
        messengerController.initialize()
    }

    override fun onResume(owner: LifecycleOwner) {
        messengerController.resume()
    }
}
