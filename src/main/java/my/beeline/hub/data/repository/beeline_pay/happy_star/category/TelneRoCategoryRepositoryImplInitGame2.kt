/*
 * Wraps the received TelneRoGameSessionModel in a success Resource and posts it to the session
 * live data, where postValue allows a background thread.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource

internal class TelneRoCategoryRepositoryImplInitGame2(private val tempLiveData: MutableLiveData<Resource<TelneRoGameSessionModel>>) : (TelneRoGameSessionModel) -> Unit {
    override fun invoke(p1: TelneRoGameSessionModel) {
        tempLiveData.postValue(Resource.success(p1))
    }
}
