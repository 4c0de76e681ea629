package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import reactive.SubscriptionHandle

/**
 * Posts a loading state with no data when the confirm-payment subscription starts; postValue lets
 * this run off the main thread.
 */
class ConfirmPaymentLoading(private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>) :
    (SubscriptionHandle) -> Unit {
    override fun invoke(subscription: SubscriptionHandle) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
