/*
 * Posts a received DebtResponse to the LiveData as a success Resource.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse
import my.beeline.hub.data.models.custom.Resource

class GetDebtByServiceNameSuccess(private val tempLiveData: MutableLiveData<Resource<DebtResponse>>) : (DebtResponse) -> Unit {
    override fun invoke(response: DebtResponse) {
        // postValue delivers the value on the main thread later, so observers may not see it
        // immediately.
        tempLiveData.postValue(Resource.success(response))
    }
}
