/*
 * Posts the received category list as a success Resource.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.custom.Resource

class GetCategoriesSuccess(private val tempLiveData: MutableLiveData<Resource<List<CategoryResponse?>>>) :
    (List<CategoryResponse?>) -> Unit {
    override fun invoke(categories: List<CategoryResponse?>) {
        // The list goes out as given: null entries are kept, and an empty list is still a success.
        tempLiveData.postValue(Resource.success(categories))
    }
}
