package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.TransferToCardResponse
import my.beeline.hub.data.models.custom.Resource
import util.HashUtils

/**
 * Error callback for the transfer-to-card request; it hands the failure to HashUtils together with
 * the repository and the live data.
 */
internal class DorteDorRepositoryImplTransferToCard3(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardResponse>>,
    private val impl: DorteDorRepositoryImpl,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // The throwable is passed twice because handleError takes it in two positions.
        HashUtils.handleError(p1, impl, p1, tempLiveData)
    }
}
