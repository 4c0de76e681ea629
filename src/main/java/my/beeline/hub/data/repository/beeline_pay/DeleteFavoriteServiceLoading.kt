package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import reactive.SubscriptionHandle

/**
 * Posts loading with null data when the delete-favorite subscription starts; postValue makes this
 * callable from any thread.
 */
class DeleteFavoriteServiceLoading(private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>) :
    (SubscriptionHandle) -> Unit {
    override fun invoke(subscription: SubscriptionHandle) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
