/*
 * Function reference object whose call invokes onBackPressed on its MessengerChatActivity
 * receiver.
 */
package my.beeline.hub.feature.messenger.ui.chat

import kotlin.jvm.internal.FunctionReferenceImpl

class OnBackPressedFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (this.receiver as MessengerChatActivity).onBackPressed()
    }
}
