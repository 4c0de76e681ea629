package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for Onay info; the Disposable argument is ignored, so any emission marks loading.
 */
class OnayInfoLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<OnayInfoResponse>>,
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        // postValue allows calls off the main thread, but quick successive posts may collapse to
        // the last.
        tempLiveData.postValue(Resource.loading(null))
    }

}
