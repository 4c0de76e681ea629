package app.notifications

import app.data.source.ItemSource
import app.money.Success
import dto.transaction.AvailablePeriod
import dto.transaction.DorleRenAvailablePeriods

/**
 * Maps the raw item from ItemSource into DorleRenAvailablePeriods, reducing any non-success
 * response to a single Error.
 */
class NotificationsFetcher(private val api: ItemSource) {

    suspend fun fetchNotifications(): Result {
        // Any response other than Success becomes Result.Error, so its details are dropped
        // here.
        return when (val response = api.loadItem()) {
            is Success -> Result.Success(
                response.data.let {
                    // A null periods list stays null rather than empty, so callers can tell
                    // "absent" from "no periods".
                    DorleRenAvailablePeriods(
                        icon = it.icon,
                        message = it.message,
                        periods = it.periods?.mapTo(ArrayList()) {elem -> AvailablePeriod(elem.title, elem.year, elem.month, elem.isCurrent) }
                    )
                }
            )
            else -> Result.Error
        }
    }

    /**
     * Success and Error are the only outcomes, so a `when` over Result needs no else branch.
     */
    sealed interface Result {
        data class Success(val data: DorleRenAvailablePeriods): Result
        data object Error: Result
    }
}
