package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import reactive.SubscriptionHandle

/**
 * Posts loading with no data when the code-fields subscription starts; postValue allows calls from
 * background threads.
 */
class GetCodeFieldsLoading(private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>) :
    (SubscriptionHandle) -> Unit {
    override fun invoke(subscription: SubscriptionHandle) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
