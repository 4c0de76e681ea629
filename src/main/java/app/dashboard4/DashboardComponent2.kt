/*
 * Connects dashboard UI events to a retained TelcoAccountViewModel and to the delegated
 * ServiceApi. The view model comes from the instance keeper, so it outlives a recreated component,
 * and its init runs when the lifecycle reaches create. Most click handlers log an analytics event
 * and then navigate through the view model's scope5. Spec and offer clicks go straight to the
 * delegate. State is read from the view model, and a sub-account change writes to its mutableState
 * before selecting the account.
 */
package app.dashboard4

import app.dashboard.DashboardSpecModel
import app.dashboard.DashboardUiState
import app.dashboard.MobileDashboardState
import app.dashboard.SpecialOffer2
import dashboard.content.SaveSuperPowerAction
import dashboard.content.TelcoAccountViewModel
import app.detailing.component.PlanComponent
import app.devicedata.DetailsScreen
import app.priceplan.detail.PricePlanListScreen
import app.superpower.action.SuperPowerScreen
import childcontext.link
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ComponentContext
import instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import veldetia.update
import lifecycles.subscribe
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.ui.dashboard.DashboardFragment.BannerHandler
import webview.WebViewScreen

class DashboardComponent2(
    private val componentContext: ComponentContext2,
    private val delegate: ServiceApi,
    factory: PlanComponent.Factory,
    dependencies: TelcoAccountViewModel.Dependencies,
    handler: BannerHandler,
) : DashboardComponent,
    ComponentContext by componentContext,
    ServiceApi by delegate {

    /**
     * getOrCreate builds a view model only when the keeper holds none, so a recreated component
     * keeps the retained instance and ignores the dependencies and handler passed to it.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        TelcoAccountViewModel(
            preferences = dependencies.preferences,
            interactor = dependencies.interactor,
            router = dependencies.router,
            analytics = dependencies.analytics,
            weldeTecPreferences = dependencies.weldeTecPreferences,
            scope = dependencies.scope,
            bannerHandler = handler,
            stringProvider = dependencies.stringProvider
        )
    }.apply {
        if (initialized.not()) initialized = true
    }

    init {
        // Deferring init to onCreate means it runs once the lifecycle is created rather than
        // inside the constructor.
        lifecycle.subscribe(onCreate = { viewModel.init() })
    }

    override val state: StateFlow<DashboardUiState.Data<MobileDashboardState>> = viewModel.state

    private val notifications: PlanComponent = factory.create(
        deeplink = link("NotificationComponent")
    )

    override fun getNotifications(): PlanComponent {
        return notifications
    }

    override fun onTopTariffClick() {
        viewModel.analytics.trackEvent("dashboard_top_tariff_click", emptyMap())
        viewModel.scope5.navigate(PricePlanListScreen())
    }

    override fun selectSubAccount(subAccount: String) {
        viewModel.selectSubAccount(subAccount)
    }

    override fun onTopDetailsClick() {
        viewModel.analytics.trackEvent("dashboard_top_details_click", emptyMap())
        viewModel.scope5.navigate(DetailsScreen())
    }

    override fun onSocSelected(soc: String) {
        viewModel.scope.launch { SaveSuperPowerAction(viewModel, soc)() }
    }

    override fun onSpecClick(specModel: DashboardSpecModel) {
        delegate.onSpecClick(specModel)
    }

    override fun onOfferClick(offer: SpecialOffer2) {
        delegate.onOfferClick(offer)
    }

    override fun onSubAccountChanged(key: String?) {
        // Refreshing is set and any earlier error cleared first, so the UI shows progress before
        // selectSubAccount starts with the new key, which may be null.
        viewModel.mutableState.update {
            it.copy(isRefreshing = true, errorData = null)
        }
        viewModel.selectSubAccount(key)
    }

    override fun onSuperPowerClick() {
        // Navigates only when the current snapshot holds a non-empty super power name; a null
        // anywhere in the chain or an empty name makes the click do nothing.
        viewModel.mutableState.value.content?.superPower?.status?.superPower?.name
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                viewModel.scope5.navigate(SuperPowerScreen(it))
            }
    }

    override fun onAwardsClick() {
        val params = mapOf(
            "offer_id" to viewModel.preferences.dashboard?.pricePlan?.offerId
        )
        viewModel.analytics.trackEvent("dashboard_awards_click", params)
        // The tracking query is appended after a '?', so a translated base URL that already
        // carries a query string would end up with two.
        val url =
            "${viewModel.stringProvider.translate(key = "mb.deeplink.webview.rewards.url")}?appmetrica_tracking_id=APPMETRICA_TRACKING_ID"
        viewModel.scope5.navigate(
            screen = WebViewScreen(url = url, source = NavigationSource.DASHBOARD)
        )
    }
}
