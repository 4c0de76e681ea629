/*
 * Works as a no-argument callback built on a function reference; invoke calls one of two methods
 * on the stored receiver, and which one is fixed by the constructor used.
 */
package solsarix.details

import kotlin.jvm.internal.FunctionReferenceImpl
import showcase.favorites.TopActionsComponent

class SettingsClickReference : FunctionReferenceImpl, () -> Unit {
    // 0: generic reference to PricePlanPaymentHolder, otherwise TopActionsComponent.onSettingsClick
    val variant: Int

    /**
     * This constructor sets variant 0, so invoke casts the receiver to PricePlanPaymentHolder and
     * calls payByBalance.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        variant = 0
    }

    /**
     * Binds the receiver to TopActionsComponent.onSettingsClick with arity 0 and sets variant 1.
     */
    constructor(receiver: Any?) : super(
        0,
        receiver,
        TopActionsComponent::class.java,
        "onSettingsClick",
        "onSettingsClick()V",
        0,
    ) {
        variant = 1
    }

    override fun invoke() {
        when (this.variant) {
            // A receiver of any other type makes this cast throw ClassCastException.
            0 -> (this.receiver as PricePlanPaymentHolder).payByBalance()
            else -> (this.receiver as TopActionsComponent).onSettingsClick()
        }
    }
}
