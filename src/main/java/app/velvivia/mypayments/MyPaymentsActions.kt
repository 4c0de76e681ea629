package app.velvivia.mypayments

import elroVex.ui.FavoriteServiceItem
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.ImmutableList

interface MyPaymentsActions {
    val state: StateFlow<State>

    /**
     * Screen snapshot. When fail is true nothing is drawn; isLoading shows a shimmer instead of
     * the list.
     */
    data class State(
        val title: String,
        val emptyText: String,
        val isLoading: Boolean,
        val payments: ImmutableList<FavoriteServiceItem>,
        val fail: Boolean
    )

    fun deletePayment(payment: FavoriteServiceItem)
    fun updatePayment(payment: FavoriteServiceItem)
    fun refresh()
    val successFlag: StateFlow<Boolean>
    fun dismissSuccess()
    val failureFlag: StateFlow<Boolean>
    fun dismissFailure()
}
