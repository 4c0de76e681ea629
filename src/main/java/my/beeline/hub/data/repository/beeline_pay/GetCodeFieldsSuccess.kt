package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse

/**
 * Wraps the code-fields response as success and posts it to observers on the main thread.
 */
class GetCodeFieldsSuccess(private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>) :
    (DorteDorResponse) -> Unit {
    override fun invoke(response: DorteDorResponse) {
        tempLiveData.postValue(Resource.success(response))
    }
}
