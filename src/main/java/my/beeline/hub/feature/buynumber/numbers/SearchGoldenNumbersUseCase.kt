/*
 * Runs the buy-number API's golden-number search for a number and a set of category ids, and maps
 * the three API outcomes onto a two-case Result. A success carries the returned list. An API error
 * and an exception both become Error, whose message text may be null.
 */
package my.beeline.hub.feature.buynumber.numbers

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.buynumber.data.BuyNumberApi
import my.beeline.selfservice.entity.GoldenNumbers

class SearchGoldenNumbersUseCase constructor(
    private val api: BuyNumberApi,
) {


    suspend fun execute(
        number: String,
        categories: Set<Long>,
    ): Result {
        when (val data = api.searchGoldenNumbersByCtn(number, categories)) {
            is ApiSuccess -> {
                return Result.Success(data.data)
            }

            is ApiError -> {
                // Code and message are merged into one string, for example code 404 with message
                // "Not found" gives "code: 404 message: Not found".
                return Result.Error("code: ${data.code} message: ${data.message}")
            }

            is ApiException -> {
                // The exception's message can be null, which is why Error.message is nullable.
                return Result.Error(data.e.message)
            }
        }
    }

    sealed interface Result {
        data class Success(val resultList: List<GoldenNumbers>) : Result
        data class Error(val message: String?) : Result
    }
}
