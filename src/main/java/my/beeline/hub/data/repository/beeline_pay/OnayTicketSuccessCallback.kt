/*
 * Posts a completed Onay ticket payment response as Resource.success, passing the response on
 * unchanged.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource

class OnayTicketSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>,
) : (PayOnayTransportResponse) -> Unit {

    override fun invoke(it: PayOnayTransportResponse) {
        // postValue lets this run off the main thread; LiveData delivers the value on the main
        // thread.
        tempLiveData.postValue(Resource.success(it))
    }

}
