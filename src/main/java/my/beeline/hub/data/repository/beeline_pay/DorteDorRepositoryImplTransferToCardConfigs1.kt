/*
 * Marks the configs request as loading by posting a Resource with no data when it is invoked with
 * a Disposable.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.TransferToCardConfigs
import my.beeline.hub.data.models.custom.Resource

internal class DorteDorRepositoryImplTransferToCardConfigs1(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardConfigs>>
) : Function1<Disposable, Unit> {
    override fun invoke(p1: Disposable) {
        // postValue lets this run off the main thread; the Disposable itself is never used.
        tempLiveData.postValue(Resource.loading(null))
    }
}
