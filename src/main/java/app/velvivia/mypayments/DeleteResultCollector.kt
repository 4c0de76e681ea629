/*
 * Applies each status of a delete request to the shared view model state. Loading turns on the
 * loader. Success removes the payment from the list and logs an analytics event. Error clears
 * loading and raises the failure flag.
 */
package app.velvivia.mypayments

import app.screens3.PaymentsEvent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status

class DeleteResultCollector(
    private val viewModel: MyPaymentsViewModel,
    private val payment: Payment
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.LOADING -> {
                viewModel.mutableState.update { it.copy(isLoading = true) }
            }
            Status.SUCCESS -> {
                // Удаляем платеж из списка
                var payments = viewModel.mutableState.value.payments
                // If the current list is not a MutableList, emit returns here and isLoading stays
                // true from the earlier LOADING status.
                val list = payments.value as? MutableList<Payment> ?: return
                // remove relies on Payment equality. The analytics event and the new ImmutableList
                // wrapper are produced only when an element was actually removed; otherwise the
                // old payments value is written back unchanged.
                if (list.remove(payment)) {
                    viewModel.analytics.logEvent(PaymentsEvent.MY_PAYMENTS_DELETE.id, mapOf("service" to (payment.name ?: "")))
                    payments = ImmutableList(list)
                }

                viewModel.mutableState.update {
                    it.copy(isLoading = false, payments = payments)
                }
            }
            Status.ERROR -> {
                viewModel.mutableState.update { it.copy(isLoading = false) }
                // Errors are reported only through this separate flag, which stays set until
                // dismissFailure resets it.
                viewModel.failureFlag.value = true
            }
        }
    }

}
