/*
 * One-argument bound reference: kind 0 passes the argument, cast to MessengerContact, to
 * onContactClick on the receiver, and any other kind hands it to onItemSelected. Unit is always
 * returned.
 */
package messenger.root

import kotlin.jvm.internal.FunctionReferenceImpl
import messenger.chat.MessengerChatCallbacks
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import app.selection.BaseSelectionCallback

class ChatClickRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as MessengerChatCallbacks).onContactClick(p1 as MessengerContact)
            else -> (receiver as BaseSelectionCallback).onItemSelected(p1 as Any)
        }
        return Unit
    }
}
