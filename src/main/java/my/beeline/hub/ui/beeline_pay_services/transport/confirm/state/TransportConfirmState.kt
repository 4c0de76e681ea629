/*
 * Sealed states for the transport payment confirmation screen: loading and error states tagged
 * with a type string, one success state per payment provider carrying its response, and an idle
 * empty state.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.confirm.state

import my.beeline.hub.data.models.beeline_pay.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemPayResponse

sealed class TransportConfirmState {

    data class LoadingState(val type: String) : TransportConfirmState()

    data class OnTolemPaySuccess(
        val response: TolemPayResponse
    ) : TransportConfirmState()

    data class OnInnoforcePaySuccess(
        val response: InnoforcePayResponse
    ) : TransportConfirmState()

    /**
     * Exception and message may both be null; only type is required.
     */
    data class OnErrorState(
        val exception: Exception? = null,
        val message: String? = null,
        val type: String,
    ) : TransportConfirmState()

    object EmptyState : TransportConfirmState()
}
