/*
 * Function reference object that forwards a pair of strings to sendMessage on its receiver.
 */
package my.beeline.hub.feature.messenger.ui.chat

import app.messenger.chat.MessengerChatComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class ChatComponentPairFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    Function2<String, String?, Any?> {
    /**
     * The receiver must be a MessengerChatComponent, or else the cast throws.
     */
    override fun invoke(p1: String, p2: String?) {
        (this.receiver as MessengerChatComponent).sendMessage(p1, p2)
    }
}
