/*
 * Fetches promotions from the account data source and maps them to one credit, reporting Error for
 * a non-success response, a null mapping or any thrown exception.
 */
package app.credits

import app.credit.Credit
import app.credit.CreditMapper
import app.datasource.AccountDataSource
import app.money.Success
import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse

class CreditFetcher(private val repository: AccountDataSource) {

    sealed interface CreditResult {
        data class Success(val credit: Credit) : CreditResult
        data object Error : CreditResult
    }

    suspend fun fetchCredits() = try {
        val res = repository.getPromotions()
        if (res is Success<*>) {
            // A success value of any other type throws ClassCastException, which the catch below
            // turns into Error.
            CreditMapper.map(res.value as ShowcaseCreditsResponse)?.let { CreditResult.Success(it) } ?: CreditResult.Error
        } else {
            CreditResult.Error
        }
    } catch (e: Exception) {
        CreditResult.Error
    }
}
