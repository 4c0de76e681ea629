package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.TransferToCardConfigs
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for the configs request; the failure reaches observers only through
 * handleError.
 */
internal class DorteDorRepositoryImplTransferToCardConfigs3(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardConfigs>>,
    private val impl: DorteDorRepositoryImpl,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        impl.handleError(p1, tempLiveData)
    }
}
