package app.di

import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument callback that forwards the string to the receiver.
 */
class BoundStringCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Has no index; always forwards to TariffDetailComponent.onDeeplink, and a non-String argument throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        val s = p0 as String
        (receiver as TariffDetailComponent).onDeeplink(s)
        return Unit
    }
}
