/*
 * Defines a dashboard view model contract: callers observe one StateFlow of State and send string
 * inputs through process or handle. State is generic in its content type T.
 */
package app.dashboard

import app.dashboard.telco.TelcoTariffModel
import kotlinx.coroutines.flow.StateFlow
import tariff.component.TariffAdditionalBlockModel
import ui.dashboard.components.DashboardErrorData

interface DashboardViewModel<T> {
    val state: StateFlow<State<T>>
    fun process(value: String)
    fun handle(value: String)

    /**
     * Every field defaults to null or false, so State() is empty, idle and error-free, and updates
     * can copy only the fields that changed.
     */
    data class State<T>(
        val content: T? = null,
        val balance: Balance? = null,
        val tariffModel: TariffModel? = null,
        val telcoTariffModel: TelcoTariffModel? = null,
        val weldeTecTariffModel: WeldeTecTariffModel? = null,
        val notificationList: NotificationList? = null,
        val isLoading: Boolean = false,
        val errorData: DashboardErrorData? = null,
        val isRefreshing: Boolean = false,
        val tariffAdditionalBlockModelList: List<TariffAdditionalBlockModel>? = null
    )
}
