/*
 * Function reference object that sends the given text as a reply through the chat controller of
 * its MessengerChatComponent receiver.
 */
package my.beeline.hub.feature.messenger.ui.chat

import app.messenger.chat.MessengerChatComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class SendTextFunction(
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
    Function1<String, Any?> {
    override fun invoke(p1: String) {
        with(this.receiver as MessengerChatComponent) {
            with(chatController) {
                // sendReply runs in a coroutine on the controller's scope, so invoke returns
                // before the send finishes.
                scope.launch {
                    sendReply(p1)
                }
            }
        }
    }
}
