/*
 * Adapts three one-argument callbacks to a single Function1 over Any, dispatching on kind and
 * casting both the receiver and the argument before the call.
 */
package app.header.ui

import briretec.talrovo.TalroVoComponent
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.MyPaymentsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import simply.balance.BalanceComponent

private class ClickFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Any kind other than 0 and 1 reaches the Boolean branch, so p1 must then be a Boolean or
        // the cast throws.
        when (kind) {
            0 -> (receiver as MyPaymentsComponent).repeatPayment(p1 as Payment)
            1 -> (receiver as TalroVoComponent).onHighlightClick(p1 as ClickData)
            else -> (receiver as BalanceComponent).onBindChanged(p1 as Boolean)
        }
    }
}
