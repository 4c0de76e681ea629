/*
 * Loads the account's device data and turns its showcase category ids into registry categories in
 * the same order; a null id list yields an empty Success, and any non-Success result becomes
 * Error.
 */
package app.showcase.categories

import app.datasource.AccountDataSource
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseCategoryRegistry
import app.money.Success

class ShowcaseCategoriesMapper(
    private val showcaseRepository: AccountDataSource,
) {
    suspend fun loadCategories(): CategoriesResult {
        return when (val result = showcaseRepository.getDevices()) {
            is Success -> {
                // Ids missing from the registry are dropped, so ids a, x, b with only a and b
                // registered give two categories.
                val sections = result.value.showcaseCategories?.mapNotNull {
                    ShowcaseCategoryRegistry.categories[it.id]
                }.orEmpty()
                CategoriesResult.Success(ShowcaseCategories(sections))
            }
            else -> CategoriesResult.Error
        }
    }

    sealed interface CategoriesResult {
        data class Success(val categories: ShowcaseCategories) : CategoriesResult
        data object Error : CategoriesResult
    }
}
