/*
 * Acts as a (PayTransportResponse) -> Unit callback that wraps the response in Resource.success
 * and posts it to the LiveData passed to the constructor.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.custom.Resource

internal class PaySmsBusTransportSuccess(
    private val tempLiveData: MutableLiveData<Resource<PayTransportResponse>>
) : (PayTransportResponse) -> Unit {

    override fun invoke(response: PayTransportResponse) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
