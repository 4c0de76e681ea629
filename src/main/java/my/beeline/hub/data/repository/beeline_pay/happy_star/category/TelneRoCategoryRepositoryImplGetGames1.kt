package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.custom.Resource

/**
 * Posts a loading resource with no data when the game list request is subscribed.
 */
internal class TelneRoCategoryRepositoryImplGetGames1(private val tempLiveData: MutableLiveData<Resource<List<TelneRoCategoryModel>>>) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
