/*
 * Marks a transport-rate request as loading when it is subscribed by posting a Resource that
 * carries null data.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransportRateLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<RateTransportResponse>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // The Disposable is not stored, so this callback has no part in cancelling the request.
        tempLiveData.postValue(Resource.loading(null))
    }
}
