/*
 * Acts as a (PurchaseInitiationResponse) -> Unit callback that wraps the response in
 * Resource.success and posts it to the LiveData supplied by the constructor.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.custom.Resource

internal class InitPaymentSuccess(
    private val tempLiveData: MutableLiveData<Resource<PurchaseInitiationResponse>>
) : (PurchaseInitiationResponse) -> Unit {

    override fun invoke(response: PurchaseInitiationResponse) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
