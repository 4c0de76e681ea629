/*
 * Wraps the received list of TelneRoCategoryModel in a success Resource and posts it; an empty
 * list is posted as a success as well.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.custom.Resource

internal class TelneRoCategoryRepositoryImplGetGames2(private val tempLiveData: MutableLiveData<Resource<List<TelneRoCategoryModel>>>) : (List<TelneRoCategoryModel>) -> Unit {
    override fun invoke(p1: List<TelneRoCategoryModel>) {
        tempLiveData.postValue(Resource.success(p1))
    }
}
