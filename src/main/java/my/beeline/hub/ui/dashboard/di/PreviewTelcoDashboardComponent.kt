/*
 * Supplies a TelcoDashboardComponent whose state never changes. It builds one State from
 * DashboardMock data and two hard-coded tariff add-on blocks. The loading and error flags come
 * from the constructor. Every callback is a no-op, and the action event stream cannot emit.
 */
package my.beeline.hub.ui.dashboard.di

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.MobileDashboardState
import my.beeline.hub.ui.dashboard.domain.SpecialOffer
import my.beeline.hub.ui.dashboard.utils.DashboardMock
import my.beeline.hub.ui.tariff.component.TariffAdditionalBlockModel

/**
 * isLoading and isError only seed the initial State. Nothing updates stateFlow afterwards, so one
 * instance shows a single fixed loading or error case.
 */
class PreviewTelcoDashboardComponent(
    isLoading: Boolean = false,
    isError: Boolean = false,
) : TelcoDashboardComponent {

    /**
     * The two TariffAdditionalBlockModel entries are built positionally: a title, a subtitle and a
     * list of two or three empty strings.
     */
    private val stateFlow = MutableStateFlow(DashboardStatefulComponent.State(
        content = DashboardMock.mobileDashboardState,
        balance = DashboardMock.balance,
        isLoading = isLoading,
        isError = isError,
        tariffAdditionalBlockModelList = listOf(
            TariffAdditionalBlockModel(
                "Домашний интернет + TV",
                "Подключите без доплат",
                listOf("", "")
            ),
            TariffAdditionalBlockModel(
                "BrireTec, hitter, Simply, BeeCloud",
                "Бонусы к тарифу",
                listOf("", "", "")
            )
        )
    ))
    /**
     * No reference to the MutableSharedFlow is kept, so nothing can emit into it. Collectors of
     * actionEvents suspend without ever receiving an event.
     */
    private val actionEventFlow = MutableSharedFlow<DashboardEvent>().asSharedFlow()
    override val actionEvents: SharedFlow<DashboardEvent> = actionEventFlow
    override val state: StateFlow<DashboardStatefulComponent.State<MobileDashboardState>> = stateFlow

    /**
     * This and every callback below leave state and events untouched, so the component keeps its
     * initial values whatever the caller does.
     */
    override fun onStart(subAccount: String) {}

    override fun onRefresh(subAccount: String) {}

    override fun onServiceClick(type: MobileDashboardServiceType) {}

    override fun onSpecialOfferClick(offer: SpecialOffer) {}

    override fun onPricePlanSpecClick(balanceCategory: String) {}

    override fun onActionEvent(event: DashboardEvent) {}

    override fun openSuperPowerContent() {

    }

    override fun saveSuperPower(soc: String) {

    }
}
