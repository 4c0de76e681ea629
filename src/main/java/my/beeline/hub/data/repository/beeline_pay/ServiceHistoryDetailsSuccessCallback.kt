/*
 * Completes a history-details request by posting the received BaseDetailsResponseModel as a
 * success Resource to the same live data.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.custom.Resource

internal class ServiceHistoryDetailsSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<BaseDetailsResponseModel>>
) : (BaseDetailsResponseModel) -> Unit {

    override fun invoke(model: BaseDetailsResponseModel) {
        // Because postValue hands off to the main thread, a pending loading value may be replaced
        // before observers see it.
        tempLiveData.postValue(Resource.success(model))
    }
}
