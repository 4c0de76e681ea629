/*
 * Wraps a bound function reference as a no-argument action, using the kind fixed at construction
 * to choose which receiver type to cast to and invoke.
 */
package app.otp

import weldetec.changepassword.ChangePasswordPresenter
import kotlin.jvm.internal.FunctionReferenceImpl
import app.fmc.constructor.PricePlanConstructorCallbacks

class ReceiverCallbackAction : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    override fun invoke() {
        // Kinds 0 and 1 select their receivers; any other value casts to
        // PricePlanConstructorCallbacks, so a mismatched receiver throws ClassCastException.
        when (kind) {
            0 -> (receiver as OtpComponent).invoke()
            1 -> (receiver as ChangePasswordPresenter).invoke()
            else -> (receiver as PricePlanConstructorCallbacks).invoke()
        }
    }
}
