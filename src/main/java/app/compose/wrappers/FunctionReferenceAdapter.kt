/*
 * Wraps one of four no-argument calls as a bound function reference, picking the call by kind and
 * casting receiver (the target given to FunctionReferenceImpl) to the matching type. The
 * one-argument constructor binds a DefaultBuyNumberComponent's onBack with kind 3; the
 * seven-argument one takes the reference metadata and kind from the caller.
 */
package app.compose.wrappers

import my.beeline.hub.menu.chat.ChatActivity
import app.claims.ClaimsAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent

internal class FunctionReferenceAdapter : FunctionReferenceImpl, () -> Unit {
    private val kind: Int

    constructor(target: Any?) : super(
        0,
        target,
        DefaultBuyNumberComponent::class.java,
        "onBack",
        "onBack()V",
        0,
    ) {
        this.kind = 3
    }

    constructor(
        arity: Int,
        target: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, target, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * A receiver whose type does not match its kind fails here with ClassCastException.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> (receiver as Action2).startFullScan()
            1 -> (receiver as ChatActivity).close()
            2 -> (receiver as ClaimsAdapter).onCompleted()
            else -> n_2.b((receiver as DefaultBuyNumberComponent).navigation)
        }
    }
}
