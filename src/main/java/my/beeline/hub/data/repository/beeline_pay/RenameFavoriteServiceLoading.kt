/*
 * Acts as a (Disposable) -> Unit callback that posts Resource.loading(null) to the ElroVexResponse
 * LiveData; its Disposable parameter, named init, is never read.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class RenameFavoriteServiceLoading(
    private val tempLiveData: MutableLiveData<Resource<ElroVexResponse>>
) : (Disposable) -> Unit {

    override fun invoke(init: Disposable) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
