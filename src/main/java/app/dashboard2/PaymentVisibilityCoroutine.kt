/*
 * Publishes whether the payment action is shown. A deferred payment decides alone, by whether it
 * carries an action. Otherwise the price plan's action decides, unless the user is a shared plan
 * member.
 */
package app.dashboard2

import kotlinx.coroutines.CoroutineScope

class PaymentVisibilityCoroutine(
    private val viewModel: DashboardOffersViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dashboard = viewModel.dashboard
        val paymentVisibility = viewModel.paymentVisibility
        val deferredPayment = dashboard?.deferredPaymentDto
        // With no dashboard at all, control reaches the second branch, where the missing price
        // plan action makes it send false.
        if (deferredPayment != null) {
            paymentVisibility.send(deferredPayment.action != null)
        } else {
            val current = viewModel.dashboard
            val memberType = current?.pricePlanShareDetails?.memberType
            // Members of a shared price plan never see the payment action.
            val visible = memberType != "member" && current?.pricePlan?.action != null
            paymentVisibility.send(visible)
        }
    }
}
