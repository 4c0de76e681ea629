package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for the Onay ticket payment; the Disposable value is not read.
 */
class OnayTicketLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>,
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        // Loading carries no data, so observers must not expect a previous response here.
        tempLiveData.postValue(Resource.loading(null))
    }

}
