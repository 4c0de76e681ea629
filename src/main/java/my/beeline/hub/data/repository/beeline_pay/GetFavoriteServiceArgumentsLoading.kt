/*
 * Posts a loading Resource with null data to the favorite-service-arguments LiveData when invoked,
 * leaving the Disposable unused.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody
import io.reactivex.rxjava3.disposables.Disposable

class GetFavoriteServiceArgumentsLoading(private val tempLiveData: MutableLiveData<Resource<ResponseBody>>) :
    (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
