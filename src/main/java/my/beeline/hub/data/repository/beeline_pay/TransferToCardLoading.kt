/*
 * Acts as a (Disposable) -> Unit callback that posts a loading state with null data to the
 * TransferToCardResponse LiveData, and does not use the Disposable.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.TransferToCardResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class TransferToCardLoading(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardResponse>>
) : (Disposable) -> Unit {

    override fun invoke(event: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
