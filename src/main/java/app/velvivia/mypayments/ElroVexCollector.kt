/*
 * Translates each Resource emitted by the ElroVex request into MyPaymentsViewModel's state:
 * LOADING clears the list and the failure flag, SUCCESS maps each response to a Payment, and ERROR
 * raises isFailed. Every change goes through state.update, so each branch copies the previous
 * state and alters only the fields it names.
 */
package app.velvivia.mypayments

import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status

class ElroVexCollector(private val viewModel: MyPaymentsViewModel) : FlowCollector<Resource<List<ElroVexResponse>>> {

    override suspend fun emit(value: Resource<List<ElroVexResponse>>) {
        val state = viewModel.state
        when (value.status) {
            Status.LOADING -> {
                state.update { oldState ->
                    oldState.copy(isLoading = true, payments = ImmutableList(null), isFailed = false)
                }
            }

            Status.SUCCESS -> {
                // A null data list is stored as ImmutableList(null), the same value LOADING
                // writes. isFailed is not set here, so it keeps whatever the previous state held.
                state.update { oldState ->
                    oldState.copy(isLoading = false, payments = ImmutableList(value.data?.map {
                        Payment(
                            it.id,
                            it.name ?: "",
                            it.recipient,
                            it.serviceId,
                            it.type,
                            it.webLink,
                            it.image,
                            it.isWebView
                        )
                    }))
                }
            }

            Status.ERROR -> {
                // payments are left as they were, so a failure that follows LOADING keeps the list
                // that LOADING set.
                state.update { oldState ->
                    oldState.copy(isLoading = false, isFailed = true)
                }
            }
        }
    }
}
