/*
 * Loads the showcase categories for the current sub-account and wraps the outcome in a Result. On
 * success, the repository response is passed through CategoriesMapper; every failure becomes the
 * single Error value.
 */
package my.beeline.hub.ui.showcase.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.domain.model.CategoriesMapper
import my.beeline.hub.ui.showcase.domain.model.ShowcaseCategories
import kotlin.coroutines.cancellation.CancellationException

internal class GetShowcaseCategoriesUseCase(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder,
) {

    /**
     * Error carries no cause, so callers can tell success from failure but not why it failed.
     */
    sealed interface Result {
        data class Success(val categories: ShowcaseCategories) : Result
        object Error : Result
    }

    /**
     * Throws only CancellationException; any other failure while reading the sub-account, loading or mapping
     * becomes Result.Error and the cause is dropped.
     */
    suspend fun execute(): Result {
        return try {
            val subAccount = accountHolder.subAccount
            val response = showcaseRepository.getCategories(subAccount)
            // Success can still hold an empty list when the response contains no known category
            // ids.
            Result.Success(categories = CategoriesMapper.map(response))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Result.Error
        }
    }
}
