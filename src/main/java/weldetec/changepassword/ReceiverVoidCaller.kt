package weldetec.changepassword

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unit-returning reference that always calls goBack on a ChangePasswordViewModel receiver.
 */
class ReceiverVoidCaller(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (receiver as ChangePasswordViewModel).goBack()
    }
}
