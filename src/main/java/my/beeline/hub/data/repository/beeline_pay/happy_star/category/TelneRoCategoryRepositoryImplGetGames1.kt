/*
 * Posts a loading Resource with no data to the games list live data when invoked with a
 * Disposable, and ignores the Disposable itself.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.custom.Resource

internal class TelneRoCategoryRepositoryImplGetGames1(private val tempLiveData: MutableLiveData<Resource<List<TelneRoCategoryModel>>>) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
