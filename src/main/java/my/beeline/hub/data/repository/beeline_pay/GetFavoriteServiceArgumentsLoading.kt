package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import reactive.SubscriptionHandle

/**
 * Posts loading with null data when the favorite-service-arguments subscription starts; postValue
 * is safe from any thread.
 */
class GetFavoriteServiceArgumentsLoading(private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>) :
    (SubscriptionHandle) -> Unit {
    override fun invoke(subscription: SubscriptionHandle) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
