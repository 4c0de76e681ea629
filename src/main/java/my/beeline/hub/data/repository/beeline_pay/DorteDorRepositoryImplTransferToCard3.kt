package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.TransferToCardResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for the transfer-to-card request; it hands the failure to handleError together with
 * the repository and the live data.
 */
internal class DorteDorRepositoryImplTransferToCard3(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardResponse>>,
    private val impl: DorteDorRepositoryImpl,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        impl.handleError(p1, tempLiveData)
    }
}
