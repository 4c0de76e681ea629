/*
 * Models payment screen states as a closed set: idle, loading or error, each tagged by a type
 * string, and success carrying either a Tolem or an Innoforce response.
 */
package pay.state

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse

sealed class PaymentState {
    object Idle : PaymentState()
    data class OnError(val exception: Exception? = null, val message: String? = null, val type: String) : PaymentState()
    data class LoadingState(val type: String) : PaymentState()

    data class OnTolemPaySuccess(val response: TolemPayResponse) : PaymentState()
    data class OnInnoforcePaySuccess(val response: InnoforcePayResponse) : PaymentState()
}
