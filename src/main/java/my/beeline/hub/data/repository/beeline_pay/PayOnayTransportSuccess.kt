/*
 * Acts as a (PayOnayTransportResponse) -> Unit callback that posts the response, wrapped in
 * Resource.success, to the LiveData this instance was built with.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource

internal class PayOnayTransportSuccess(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>
) : (PayOnayTransportResponse) -> Unit {

    override fun invoke(response: PayOnayTransportResponse) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
