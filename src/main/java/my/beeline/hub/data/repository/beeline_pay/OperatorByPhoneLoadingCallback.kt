package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for the operator-by-phone lookup; the Disposable argument is ignored.
 */
class OperatorByPhoneLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<OperatorModel>>,
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        // Posting allows this to run on a background thread.
        tempLiveData.postValue(Resource.loading(null))
    }

}
