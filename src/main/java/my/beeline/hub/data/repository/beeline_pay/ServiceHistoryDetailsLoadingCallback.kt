/*
 * Signals that a history-details request has started by posting a loading Resource without data
 * once the subscription begins.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.custom.Resource

internal class ServiceHistoryDetailsLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<BaseDetailsResponseModel>>
) : (Disposable) -> Unit {

    /**
     * The Disposable argument is ignored, so this callback cannot cancel the request.
     */
    override fun invoke(subscription: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
