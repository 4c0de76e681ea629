package lifestyle

import app.dashboard3.LifestyleCategoriesUseCase
import app.lifestyle.di.LifestyleComponent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The start-up load of the lifestyle block, launched in the banner state's scope each time the
 * component is built: asks the use case for the lifestyle categories and ends the loading state.
 * A successful load with no lifestyle category, or an error, keeps the categories shown so far.
 */
class LifestyleInitCoroutine(private val bannerState: LifestyleBannerState) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        val content = bannerState.content as MutableStateFlow<LifestyleComponent.State>
        val result = bannerState.navigator.loadCategories()
        val current = content.value
        content.value = when (result) {
            is LifestyleCategoriesUseCase.CategoriesResult.Success -> current.copy(
                categories = result.data ?: current.categories,
                isLoading = false,
                isRefreshing = false
            )
            is LifestyleCategoriesUseCase.CategoriesResult.Error -> current.copy(
                isLoading = false,
                isRefreshing = false
            )
        }
    }
}
