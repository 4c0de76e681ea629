/*
 * Defines a dashboard component contract that publishes one observable State, generic over its
 * content type, and is driven by onStart and onRefresh calls that each take a sub-account.
 */
package my.beeline.hub.ui.dashboard.domain

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.tariff.component.TariffAdditionalBlockModel

interface DashboardStatefulComponent<T> {

    /**
     * Every field defaults to null or false, so State() needs no arguments.
     */
    @Stable
    data class State<T>(
        val content: T? = null,
        val balance: Balance? = null,
        val tariffModel: TariffModel? = null,
        val notificationList: NotificationList? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isRefreshing: Boolean = false,
        val tariffAdditionalBlockModelList: List<TariffAdditionalBlockModel>? = null,
    )

    val state: StateFlow<State<T>>

    fun onStart(subAccount: String)
    fun onRefresh(subAccount: String)

}
