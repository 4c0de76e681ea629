package weldetec.changepassword

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unit-returning reference that always calls goBack on a ChangePasswordPresenter receiver.
 */
class ReceiverVoidInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        (receiver as ChangePasswordPresenter).goBack()
        return Unit
    }
}
