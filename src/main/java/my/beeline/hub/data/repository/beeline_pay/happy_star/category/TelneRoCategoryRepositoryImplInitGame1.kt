package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource

/**
 * Posts a loading resource with no data when the game init request is subscribed.
 */
internal class TelneRoCategoryRepositoryImplInitGame1(private val tempLiveData: MutableLiveData<Resource<TelneRoGameSessionModel>>) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
