/*
 * Suspend block that feeds the payments component's failure flow into an ErrorToastCollector bound
 * to the same fragment.
 */
package app.header.ui

import kotlinx.coroutines.CoroutineScope

internal class ErrorFlowLambda(
    private val fragment: SimplyMainFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pricePlanPaymentHolder.myPaymentsComponent.hasFailure.collect(ErrorToastCollector(fragment))
    }
}
