/*
 * Posts a loading Resource with null data to the category-list LiveData whenever invoked, so
 * observers can show progress; the Disposable is unused.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

class GetCategoriesLoading(private val tempLiveData: MutableLiveData<Resource<List<CategoryResponse?>>>) :
    (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
