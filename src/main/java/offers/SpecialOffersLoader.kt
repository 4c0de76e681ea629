/*
 * Asks the account data source for notifications, converts a successful payload into special
 * offers, and reports the outcome as one of two result cases.
 */
package offers

import app.datasource.AccountDataSource
import lambda.PassportDetailsLambda
import app.money.Success
import specialoffers.model.SpecialOffers
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns the notifications fetch into a LoadResult; every failure path, thrown or returned, becomes
 * ErrorResult, so callers never see an exception other than cancellation.
 */
class SpecialOffersLoader(private val repository: AccountDataSource) {

    sealed interface LoadResult {
        data object ErrorResult : LoadResult {
            override fun toString(): String = "Error"
        }

        data class SuccessResult(val specialOffers: SpecialOffers) : LoadResult {
            override fun toString(): String = "Success(specialOffers=$specialOffers)"
        }
    }

    suspend fun loadSpecialOffers(): LoadResult {
        return try {
            // Any result that is not a Success, whatever its type, is handled the same as a failed
            // conversion.
            when (val showcaseResult = repository.getNotifications()) {
                is Success -> try {
                    // A conversion failure is caught right here, so a payload that cannot become
                    // special offers also returns ErrorResult.
                    val showcase = PassportDetailsLambda.toSpecialOffers(showcaseResult.value)
                    LoadResult.SuccessResult(showcase)
                } catch (e: Exception) {
                    LoadResult.ErrorResult
                }
                else -> LoadResult.ErrorResult
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Exception branch, so a cancelled
            // coroutine stops rather than returning ErrorResult.
            throw e
        } catch (e: Exception) {
            LoadResult.ErrorResult
        }
    }
}
