/*
 * Loads the dashboard for one account and folds the result into the view model's state. The
 * loading flag is raised first, and then the data source call runs. Success fills address,
 * services, balance, tariff and notifications, while failure keeps those fields as they were and
 * attaches translated error data. Both outcomes clear isLoading and isRefreshing.
 */
package app.dashboard.weldetec

import app.dashboard.TariffModel
import app.dashboard3.DashboardStateLoader
import weldetec.WeldeTecPassword
import kotlinx.coroutines.flow.update
import ui.dashboard.components.DashboardErrorData

class LoadDashboardAction(
    private val viewModel: WeldeTecViewModel,
    private val accountId: String,
) {
    suspend operator fun invoke() {
        viewModel.state.update {
            it.copy(
                isLoading = true,
            )
        }
        when (val result = viewModel.dataSource.loadDashboard(accountId = accountId)) {
            is DashboardStateLoader.State.Success -> {
                // Rebuilds the tariff field by field from the loader result, with isWeldeTec
                // always set to true.
                val tariff = TariffModel(
                    name = result.tariffModel.name,
                    nextSubscription = result.tariffModel.nextSubscription,
                    serviceList = result.tariffModel.serviceList,
                    specList = result.tariffModel.specList,
                    isBlocked = result.tariffModel.isBlocked,
                    superPowerConnectedGroup = result.tariffModel.superPowerConnectedGroup,
                    isWeldeTec = true,
                    validityPeriodText = result.tariffModel.validityPeriodText,
                )
                viewModel.state.update {
                    // A new default WeldeTecPassword replaces any earlier password state, and
                    // errorData is cleared so a previous failure stops showing.
                    it.copy(
                        content = it.content?.copy(
                            address = result.weldeTecAddress,
                            serviceList = result.weldeTecServiceList,
                            password = WeldeTecPassword(),
                        ),
                        balance = result.balance,
                        tariffModel = tariff,
                        notificationList = result.notificationList,
                        isLoading = false,
                        errorData = null,
                        isRefreshing = false,
                    )
                }
            }

            is DashboardStateLoader.State.Error -> {
                val strings = viewModel.strings
                // Only the flags and errorData change here; balance, tariff, notifications and
                // content keep their earlier values.
                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        errorData = DashboardErrorData(
                            title = strings.translate("dashboard.error.title"),
                            button = strings.translate("dashboard.error.refresh.page"),
                        ),
                    )
                }
            }
        }
    }
}
