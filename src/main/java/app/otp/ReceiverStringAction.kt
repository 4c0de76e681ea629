/*
 * Adapts a bound function reference into a one-string callback that casts its receiver to
 * OtpComponent and passes the string to notifyDismissed.
 */
package app.otp

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverStringAction : FunctionReferenceImpl, (String) -> Unit {
    override fun invoke(value: String) {
        (receiver as OtpComponent).notifyDismissed(value)
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags)
}
