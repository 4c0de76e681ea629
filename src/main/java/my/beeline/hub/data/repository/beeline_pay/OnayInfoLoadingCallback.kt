package my.beeline.hub.data.repository.beeline_pay

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for Onay info; the b_2 argument is ignored, so any emission marks loading.
 */
class OnayInfoLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<OnayInfoResponse>>,
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // postValue allows calls off the main thread, but quick successive posts may collapse to
        // the last.
        tempLiveData.postValue(Resource.loading(null))
    }

}
