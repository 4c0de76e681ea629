/*
 * Routes a failed history-details request to the repository's handleError, together with the live
 * data its observers watch.
 */
package my.beeline.hub.data.repository.beeline_pay


import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.custom.Resource

internal class ServiceHistoryDetailsErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<BaseDetailsResponseModel>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The error is neither logged nor wrapped here; handleError alone decides what reaches the
        // live data.
        impl.handleError(e, tempLiveData)
    }
}
