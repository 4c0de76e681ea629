/*
 * Sends a failed service-history request to the repository's handleError along with the live data
 * holding the list result.
 */
package my.beeline.hub.data.repository.beeline_pay


import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.custom.Resource

internal class ServiceHistoryErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<List<HistoryResponseItem>>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Error handling is shared with the other callbacks that delegate to handleError.
        impl.handleError(e, tempLiveData)
    }
}
