package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Hands category-loading failures to handleError, which receives this LiveData to post
 * into, together with the repository.
 */
class GetCategoriesError(
    private val tempLiveData: MutableLiveData<Resource<List<CategoryResponse?>>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.handleError(error, tempLiveData)
    }
}
