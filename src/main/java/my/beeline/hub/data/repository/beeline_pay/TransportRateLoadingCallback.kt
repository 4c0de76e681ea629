package my.beeline.hub.data.repository.beeline_pay

import S9.b_2

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Signals loading with null data when the transport rate request starts; the subscription value
 * goes unused.
 */
internal class TransportRateLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<RateTransportResponse>>
) : (b_2) -> Unit {

    override fun invoke(subscription: b_2) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
