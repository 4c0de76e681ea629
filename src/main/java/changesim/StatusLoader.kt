/*
 * Loads one news feed page by page number and size and turns the API's success or either failure
 * type into a Result; a missing failure message becomes an empty string.
 */
package changesim

import app.money.Failure2
import app.money.Failure
import app.money.Success
import app.news2.NewsFeed
import app.news.NewsPager

class StatusLoader(
	private val api: NewsPager
) {
	suspend fun loadStatus(pageNumber: Int, pageSize: Int): Result {
		return when (val response = api.fetchPage(pageNumber, pageSize)) {
			is Success -> Result.Success(response.data)
			is Failure -> Result.Error(response.message ?: "")
			is Failure2 -> Result.Error(response.error.message ?: "")
			// ApiResult is not sealed here; this is what a sealed when throws.
			else -> throw NoWhenBranchMatchedException()
		}
	}

	sealed interface Result {
		data class Success(val data: NewsFeed?) : Result
		data class Error(val message: String) : Result
	}

}
