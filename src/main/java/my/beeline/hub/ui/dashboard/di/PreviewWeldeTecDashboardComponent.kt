/*
 * Preview implementation of the home internet dashboard, covering the component contract and both
 * WeldeTec click listeners. Its state is built once from DashboardMock content, balance, tariff
 * and notifications plus the two constructor flags. Every callback has an empty body, so the state
 * stays as constructed.
 */
package my.beeline.hub.ui.dashboard.di

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecState
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.utils.DashboardMock

internal class PreviewWeldeTecDashboardComponent(
    isLoading: Boolean = false,
    isError: Boolean = false
) : WeldeTecDashboardComponent {

    /**
     * asStateFlow gives a read-only view and no reference to the mutable flow is kept, so no new
     * state can ever be emitted.
     */
    override val state: StateFlow<DashboardStatefulComponent.State<WeldeTecState>> =
        MutableStateFlow(
            DashboardStatefulComponent.State(
                content = DashboardMock.weldeTecState,
                balance = DashboardMock.balance,
                tariffModel = DashboardMock.weldeTecTariff,
                notificationList = DashboardMock.notificationList,
                isLoading = isLoading,
                isError = isError
            )
        ).asStateFlow()

    override fun onRefresh(subAccount: String) {
    }

    /**
     * These listener methods are implemented here with empty bodies rather than delegated to an
     * injected listener as DefaultWeldeTecDashboardComponent does.
     */
    override fun onServicesClick(serviceList: List<OfferData>) {
    }

    override fun onPricePlanListClick() {
    }

    override fun onWeldeTecOfferClick(offer: SolsaRix) {
    }

    override fun onOrdersClick() {
    }

    override fun onStatusSessionClick(account: String) {
    }

    override fun onContactNumberClick() {
    }

    override fun onShowPasswordClick() {
    }

    override fun onStart(subAccount: String) {
    }

}
