package my.beeline.hub.data.repository.beeline_pay

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for the operator-by-phone lookup; the b_2 argument is ignored.
 */
class OperatorByPhoneLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<OperatorModel>>,
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // Posting allows this to run on a background thread.
        tempLiveData.postValue(Resource.loading(null))
    }

}
