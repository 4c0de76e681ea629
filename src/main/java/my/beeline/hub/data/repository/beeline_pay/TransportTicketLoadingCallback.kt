/*
 * Posts a loading Resource with no data once a transport-ticket request is subscribed, before its
 * response arrives.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransportTicketLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // The subscription Disposable is received but ignored, so this callback cannot cancel
        // anything.
        tempLiveData.postValue(Resource.loading(null))
    }
}
