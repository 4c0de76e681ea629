/*
 * Exposes the payments screen's UI state as a flow, plus separate boolean flows for delete and
 * retry errors, each paired with a method the observer calls after reacting to that flag.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment

interface MyPaymentsComponent {
    val state: StateFlow<State>

    val deleteError: StateFlow<Boolean>
    fun deleteErrorIsHandled()

    val retryError: StateFlow<Boolean>
    fun repeatErrorIsHandled()

    fun onDelete(payment: Payment)

    fun repeatPayment(payment: Payment)
    fun refresh()

    /**
     * The payments default wraps null, which MyPaymentsContent treats as nothing to show, unlike
     * an empty list.
     */
    data class State(
        val title: String,
        val emptyText: String,
        val isLoading: Boolean = false,
        val payments: ImmutableList<Payment> = ImmutableList(null),
        val fail: Boolean = false
    )
}
