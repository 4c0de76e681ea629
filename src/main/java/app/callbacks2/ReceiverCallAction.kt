/*
 * Wraps one of three no-argument calls as a function reference. Kind picks the receiver type and
 * method, and invoke always returns Unit.
 */
package app.callbacks2

import app.di5.CalleNiaPresenter
import app.fmc.constructor.PricePlanActionListener
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent

// Function reference whose target method is chosen by [kind].
class ReceiverCallAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Only kinds 0 and 1 are matched exactly. Any other value, negatives included, calls
        // onContinue on a PricePlanActionListener.
        when (this.kind) {
            0 -> (this.receiver as UserRegisterComponent).finishProcess()
            1 -> (this.receiver as CalleNiaPresenter).onBalanceClick()
            else -> (this.receiver as PricePlanActionListener).onContinue()
        }
        return Unit
    }
}
