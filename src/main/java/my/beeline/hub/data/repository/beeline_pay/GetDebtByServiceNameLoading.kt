package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse
import my.beeline.hub.data.models.custom.Resource
import reactive.SubscriptionHandle

/**
 * Posts loading with null data when the debt lookup by service name is subscribed, before any
 * response exists.
 */
class GetDebtByServiceNameLoading(private val tempLiveData: MutableLiveData<Resource<DebtResponse>>) :
    (SubscriptionHandle) -> Unit {
    override fun invoke(subscription: SubscriptionHandle) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
