package my.beeline.hub.data.repository.beeline_pay

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for the Onay ticket payment; the b_2 value is not read.
 */
class OnayTicketLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>,
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // Loading carries no data, so observers must not expect a previous response here.
        tempLiveData.postValue(Resource.loading(null))
    }

}
