/*
 * Holds the states of the Tolem fare request: empty before any request, loading during the call,
 * then success carrying the response or an error.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.route

import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse

sealed class TransportRouteViewState {
    data object EmptyState : TransportRouteViewState()
    data object LoadingState : TransportRouteViewState()
    data class OnErrorState(val exception: Exception? = null, val message: String? = null, val type: String) : TransportRouteViewState()
    data class OnSuccess(val response: TolemRateResponse) : TransportRouteViewState()
}
