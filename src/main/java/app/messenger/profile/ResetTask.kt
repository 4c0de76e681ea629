/*
 * Runs one of three actions picked by kind and returns its result as Any.
 */
package app.messenger.profile

import com.talvotra.api.ChatConnectionManager
import my.beeline.hub.data.models.weldetec.constructor.MobilePricePlan

// Several small actions share this class; kind selects which one runs.
class ResetTask(
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 does nothing; any kind other than 0 or 1 returns createLazyValue's result.
        return when (kind) {
            0 -> Unit
            1 -> {
                // Tells the initial listener, if set, then every registered listener that the chat
                // connection is down.
                ChatConnectionManager.initializeConnectionListener?.onDisconnected()
                for (statement in ChatConnectionManager.chatConnectionListeners) {
                    statement.onDisconnected()
                }
                Unit
            }
            else -> MobilePricePlan.createLazyValue()
        }
    }
}
