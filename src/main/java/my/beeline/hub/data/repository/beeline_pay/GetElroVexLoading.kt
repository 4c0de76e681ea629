/*
 * Posts a loading Resource with null data to the ElroVexResponse list LiveData each time it is
 * invoked; the Disposable argument is not read.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

class GetElroVexLoading(private val tempLiveData: MutableLiveData<Resource<List<ElroVexResponse>>>)
    : (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
