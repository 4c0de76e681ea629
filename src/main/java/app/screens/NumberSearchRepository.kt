/*
 * Wraps the purchase API's available-number query and turns its result into a two-case
 * SearchResult, which SearchNumberCoroutine maps onto screen state. The query is sent as ctn and
 * the ids as categories. Success becomes SuccessResult with the list, and Failure becomes
 * ErrorResult with the code and message joined.
 */
package app.screens

import app.money.Failure2
import app.money.Failure
import app.money.Success
import app.numbers.repository.NumberPurchaseApi
import my.beeline.selfservice.entity.GoldenNumbers

internal class NumberSearchRepository(
    private val api: NumberPurchaseApi
) {
    suspend fun searchNumbers(query: String, ids: Set<Long>): SearchResult {
        val searchResult = api.getAvailableNumbers(
            ctn = query,
            categories = ids
        )
        return if (searchResult is Success) {
            SearchResult.SuccessResult(searchResult.value)
        } else if (searchResult is Failure) {
            // For example, a code of 5 and a message of "busy" give "code: 5 message: busy".
            SearchResult.ErrorResult("code: " + searchResult.code + " message: " + searchResult.message)
        } else {
            // Any result that is neither Success nor Failure is cast here, and a
            // non-Failure2 would throw ClassCastException.
            SearchResult.ErrorResult((searchResult as Failure2<*>).e.message)
        }
    }

    /**
     * Because the interface is sealed, the when in SearchNumberCoroutine covers both cases without
     * an else.
     */
    sealed interface SearchResult {
        data class ErrorResult(val message: String?) :
            SearchResult

        data class SuccessResult(val resultList: List<GoldenNumbers>) :
            SearchResult
    }
}
