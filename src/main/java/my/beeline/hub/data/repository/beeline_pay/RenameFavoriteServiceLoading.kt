package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource
import reactive.SubscriptionHandle

/**
 * Subscribe callback for renaming a favorite service; posts loading with null data, and the handle
 * parameter named init is never read.
 */
internal class RenameFavoriteServiceLoading(
    private val tempLiveData: MutableLiveData<Resource<ElroVexResponse>>
) : (SubscriptionHandle) -> Unit {

    override fun invoke(init: SubscriptionHandle) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
