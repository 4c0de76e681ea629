/*
 * Calls the repository's time-slot lookup for one page and turns its result into an ItemsResult.
 * Success keeps the item list, while each failure shape becomes an Error holding just a message
 * string, so callers need handle only these two cases.
 */
package deeplink.logoutalert.data

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.order.WeldeTecOrderVisitDateItem

class ItemsResultMapper(val repository: WeldeTecRepositoryContract) {
    suspend fun fetchItems(page: Int): ItemsResult =
        when (val result = repository.getTimeSlots(page)) {
            is Success -> ItemsResult.Success(result.value)
            is Failure -> ItemsResult.Error(result.message)
            is Failure2 -> ItemsResult.Error(result.error.message)
            // ApiResult is an open interface; any other shape is an error without a message.
            else -> ItemsResult.Error()
        }

    interface ItemsResult {
        data class Success(val dataItems: List<WeldeTecOrderVisitDateItem>): ItemsResult
        data class Error(val message: String? = null): ItemsResult
    }
}
