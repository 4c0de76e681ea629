package app.pricing

import app.di.function.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation4.Router

/**
 * The exit button's remembered reference to `Router.exit`, built by ExitButtonSection with the
 * router as its receiver.
 */
class PricePlanPaymentHolder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as Router).exit()
        return Unit
    }
}
