/*
 * Posts a loading Resource with null data to the DebtResponse LiveData when invoked; the
 * Disposable is ignored, so the subscription is never cancelled here.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

class GetDebtByServiceNameLoading(private val tempLiveData: MutableLiveData<Resource<DebtResponse>>) :
    (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
