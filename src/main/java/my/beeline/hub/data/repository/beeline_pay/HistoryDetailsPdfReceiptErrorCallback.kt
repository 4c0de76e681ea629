package my.beeline.hub.data.repository.beeline_pay

import utils.HashUtils
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import sr.D_2

/**
 * Error half of the history PDF receipt callbacks; hands the failure to HashUtils.handleError with
 * the same live data the loading and success callbacks feed.
 */
class HistoryDetailsPdfReceiptErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<D_2>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    /**
     * The throwable goes in twice, positionally and again as the third argument.
     */
    override fun invoke(throwable: Throwable) {
        HashUtils.handleError(throwable, repository, throwable, liveData = tempLiveData)

    }

}
