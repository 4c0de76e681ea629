/*
 * Fetches all categories and keeps only the first one whose code is "lifestyle", returning it with
 * its items sorted by order, highest first. A Failure or Failure2 becomes Error with its message,
 * or an empty string when that message is null.
 */
package app.dashboard3

import my.beeline.hub.data.repository.lifestyle.LifestyleRepository
import app.lifestyle.LifestyleCategories
import app.money.Failure
import app.money.Failure2
import app.money.Success

class LifestyleCategoriesUseCase(
    private val lifestyleRepository: LifestyleRepository
) {
    suspend fun loadCategories(): CategoriesResult {
        return when (val response = lifestyleRepository.getCategories()) {
            is Success -> {
                val lifestyleCategory = response.value.firstOrNull { categories ->
                    categories.category.code == "lifestyle"
                }
                // If no lifestyle category is found, the result is Success with null data rather
                // than Error.
                val sanitizedCategory = lifestyleCategory?.let { category ->
                    LifestyleCategories(
                        category.category,
                        category.items.sortedWith(compareByDescending { it.order })
                    )
                }
                CategoriesResult.Success(sanitizedCategory)
            }
            is Failure -> CategoriesResult.Error(response.message.orEmpty())
            is Failure2 -> CategoriesResult.Error(response.error.message.orEmpty())
            else -> CategoriesResult.Error("An error occured")
        }
    }

    sealed interface CategoriesResult {
        data class Success(val data: LifestyleCategories?) : CategoriesResult
        data class Error(val message: String) : CategoriesResult
    }
}
