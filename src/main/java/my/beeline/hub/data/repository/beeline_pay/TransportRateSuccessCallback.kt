/*
 * Completes a transport-rate request by posting the RateTransportResponse as a success Resource to
 * the shared live data.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransportRateSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<RateTransportResponse>>
) : (RateTransportResponse) -> Unit {

    override fun invoke(response: RateTransportResponse) {
        // A loading value still queued by postValue may be replaced by this one before observers
        // run.
        tempLiveData.postValue(Resource.success(response))
    }
}
