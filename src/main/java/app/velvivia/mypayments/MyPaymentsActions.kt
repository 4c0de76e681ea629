/*
 * Declares the contract the payments screen relies on: an observable State snapshot, delete,
 * update and refresh actions, and success and failure flags that the UI reads and then resets with
 * the matching dismiss calls.
 */
package app.velvivia.mypayments

import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.ImmutableList

interface MyPaymentsActions {
    val state: StateFlow<State>

    data class State(
        val title: String,
        val emptyText: String,
        val isLoading: Boolean,
        val payments: ImmutableList<Payment>,
        val fail: Boolean
    )

    fun deletePayment(payment: Payment)
    fun updatePayment(payment: Payment)
    fun refresh()
    val successFlag: StateFlow<Boolean>
    fun dismissSuccess()
    val failureFlag: StateFlow<Boolean>
    fun dismissFailure()
}
