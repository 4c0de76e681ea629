/*
 * Acts as a (Disposable) -> Unit callback that marks the PurchaseInitiationResponse LiveData as
 * loading, with null data; the Disposable argument is ignored.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class InitPaymentLoading(
    private val tempLiveData: MutableLiveData<Resource<PurchaseInitiationResponse>>
) : (Disposable) -> Unit {

    override fun invoke(event: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
