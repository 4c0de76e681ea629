/*
 * Acts as a no-argument lambda and returns a value or runs a side effect chosen by kind. Kinds 0
 * and 3 do nothing and return Unit. Any kind above 4 takes the last branch.
 */
package accountdialog

import androidx.compose.runtime.mutableStateOf
import app.chat.ChatConnectionManager
import kotlinx.serialization.builtins.ListSerializer
import my.beeline.hub.data.models.weldetec.constructor.Tv
import util.TextUtils2

class DispatchAction(val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            1 -> {
                // The active listener is notified first, then every registered one
                ChatConnectionManager.listener?.onDisconnected()
                // Null entries in listeners are skipped by the safe call rather than throwing.
                for (listener in ChatConnectionManager.listeners) {
                    listener?.onDisconnected()
                }
                Unit
            }
            // The serializer of ConstructorBody's tvs list.
            2 -> ListSerializer(Tv.serializer())
            3 -> Unit
            // Each call creates a new state holder starting at false, so two callers never share
            // one.
            4 -> mutableStateOf(false)
            else -> TextUtils2.repeatThrice("0K72SmE5R2qoVn2HNmjE6dkZ6Rm00T")
        }
    }
}
