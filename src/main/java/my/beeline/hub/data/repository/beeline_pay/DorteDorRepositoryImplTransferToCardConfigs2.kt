/*
 * Wraps the received TransferToCardConfigs in a success Resource and posts it to the live data
 * that observers watch.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.TransferToCardConfigs
import my.beeline.hub.data.models.custom.Resource

internal class DorteDorRepositoryImplTransferToCardConfigs2(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardConfigs>>
) : Function1<TransferToCardConfigs, Unit> {
    override fun invoke(p1: TransferToCardConfigs) {
        // postValue accepts calls from a background thread.
        tempLiveData.postValue(Resource.success(p1))
    }
}
