/*
 * Sealed set of number-list screen events, each carrying one payload: an error, a progress or
 * refresh flag, a message screen, paged data or a full list.
 */
package my.beeline.selfservice.ui.buynumber.numbers

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.NumbersListItem
import androidx.paging.PagingData

sealed class NumbersEvent {
    data class Error(val t: Throwable) : NumbersEvent()
    data class Progress(val inProgress: Boolean) : NumbersEvent()
    data class ErrorMessageScreen(val messageScreen: MessageScreen) : NumbersEvent()
    data class RefreshProgress(val isRefreshing: Boolean) : NumbersEvent()
    data class UserHasOldProcess(val messageScreen: MessageScreen) : NumbersEvent()
    /**
     * Not a data class, so two instances compare by reference.
     */
    class PagingSearchNumbers(val pagingList: PagingData<NumbersListItem>) : NumbersEvent()
    data class Numbers(val numbers: List<NumbersListItem>) : NumbersEvent()
}
