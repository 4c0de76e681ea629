/*
 * Wraps four no-argument calls as one Function0, choosing the receiver's type and the method to
 * call by kind each time it is invoked.
 */
package app.header.ui

import app.lifecycle.observers.ExchangeComponent
import counteroffer.CounterOfferViewModel
import simply.balance.BalanceComponent

private class ActionFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0 to 2 takes the last branch, and a receiver of the wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> (receiver as OnboardingNavigator).load()
            1 -> (receiver as BalanceComponent).showAttachInfo()
            2 -> (receiver as ExchangeComponent).refresh()
            else -> (receiver as CounterOfferViewModel).onNegativeButtonClick()
        }
    }
}
