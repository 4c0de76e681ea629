/*
 * Function reference object whose zero-argument call resets the chat controller state of its
 * MessengerChatComponent receiver.
 */
package my.beeline.hub.feature.messenger.ui.chat

import app.messenger.chat.MessengerChatComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class ChatRefreshFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (this.receiver as MessengerChatComponent).chatController.resetState()
    }
}
