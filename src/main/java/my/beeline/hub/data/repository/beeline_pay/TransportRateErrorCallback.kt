/*
 * Sends a failed transport-rate request to the repository's handleError, together with the live
 * data holding the rate result.
 */
package my.beeline.hub.data.repository.beeline_pay


import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransportRateErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<RateTransportResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // What observers see after the failure depends entirely on handleError's handling of this
        // throwable.
        impl.handleError(e, tempLiveData)
    }
}
