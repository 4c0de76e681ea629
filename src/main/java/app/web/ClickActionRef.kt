/*
 * Wraps several zero-argument bound calls in one function type. The constructor keeps a receiver
 * and an actionKind, and invoke casts the receiver to the type that kind expects before calling
 * it, so each instance performs exactly one call.
 */
package app.web

import app.imei.LormeNoContract
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
import my.beeline.hub.ui.web.WebFragment
import app.solsarix.compose.OrderCreationStatusComponent
import feature.components.ProfileComponent
import state.VisibilityState

// Bound method references sharing one class; actionKind selects the call
internal class ClickActionRef : FunctionReferenceImpl, () -> Any? {
    /**
     * Picks the branch in invoke; 0 to 5 each name a receiver type, any other value reaches the
     * visibility branch, and a receiver of the wrong type makes the cast throw.
     */
    private val actionKind: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, actionKind: Int) : super(arity, receiver, owner, name, signature, flags) {
        this.actionKind = actionKind
    }

    /**
     * Fixes kind 4 with onBack recorded as the referenced name, so invoke must get a
     * DefaultBuyNumberComponent.
     */
    constructor(receiver: Any?) : super(0, receiver, DefaultBuyNumberComponent::class.java, "onBack", "onBack()V", 0) {
        actionKind = 4
    }

    override fun invoke(): Any? {
        return when (actionKind) {
            0 -> WebFragment.handleClose(receiver as WebFragment)
            1 -> (receiver as OrderCreationStatusComponent).onClose()
            2 -> (receiver as ProfileComponent).onAction()
            3 -> (receiver as LormeNoContract).onSecondaryAction()
            4 -> {
                val component = receiver as my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
                com.arkivanov.decompose.router.stack.n_2.b(component.stack)
            }
            5 -> (receiver as com.arkivanov.essenty.statekeeper.d_2).a()
            else -> {
                val relay = receiver as VisibilityState
                // Hiding works by writing false into the state's visible holder, and the branch
                // returns Unit explicitly.
                relay.visible.value = false
                Unit
            }
        }
    }
}
