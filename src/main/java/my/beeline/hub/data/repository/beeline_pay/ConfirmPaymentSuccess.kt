package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse

/**
 * Wraps the confirm-payment response as success and posts it, so observers get it on the main
 * thread.
 */
class ConfirmPaymentSuccess(private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>) :
    (DorteDorResponse) -> Unit {
    override fun invoke(response: DorteDorResponse) {
        tempLiveData.postValue(Resource.success(response))
    }
}
