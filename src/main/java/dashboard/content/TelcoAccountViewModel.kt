/*
 * Holds the mobile-account dashboard screen state as a StateFlow, which starts out filled with
 * translated labels, two service tiles and a connection promo before any data arrives.
 * selectSubAccount drives all later changes. It launches separate coroutines on the shared scope
 * to load the dashboard and to fetch the fixed-connection status for the sub-account. Each
 * coroutine merges only its own fields into the same state through update, so the two do not erase
 * each other's results. The promo's swipe mode is worked out once per call from remote config and
 * captured by the status coroutine.
 */
package dashboard.content

import app.dashboard.DashboardUiState
import app.dashboard.WeldeTecConnectionModel
import app.dashboard.MobileDashboardState
import app.dashboard.ServiceCategory
import app.dashboard.ServiceList
import app.dashboard.ServiceModel
import app.dashboard3.DashboardStateLoader
import app.remoteconfig.RemoteConfigHolder
import app.screens3.SubAccountScreen2
import app.shop.model.ScreenDependencies
import app.viewmodel2.ScopedViewModel
import weldetec.ConnectionStatusUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import logging.AppLogger
import my.beeline.hub.R
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.dashboard.DashboardFragment.BannerHandler
import navigation4.Router
import permissions.ServiceOptions
import ui.dashboard.components.DashboardErrorData

class TelcoAccountViewModel(
    private val dashboardStateLoader: Router,
    private val navigator: ScreenDependencies,
    internal val preferences: Preferences,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val stringProvider: Translator,
    private val analytics: SubAccountScreen2,
    private val dashboardArgs: BannerHandler,
    private val serviceItemInteractor: ServiceOptions
) : ScopedViewModel() {
    class Dependencies(
        val dashboardStateLoader: Router,
        val navigator: ScreenDependencies,
        val preferences: Preferences,
        val weldeTecPreferences: WeldeTecPreferences,
        val stringProvider: Translator,
        val analytics: SubAccountScreen2,
        val interactor: ServiceOptions
    )

    /**
     * Later updates copy this value instead of replacing it, so these labels and service tiles
     * stay in place while loaded fields fill in around them.
     */
    private val mutableState = MutableStateFlow(
        DashboardUiState.Content(
            content = MobileDashboardState(
                headerSubtitle = stringProvider.translate("dashboard.account.type.mobile"),
                tariffButtonText = stringProvider.translate("dashboard.topaction.tariff"),
                galravelButtonText = stringProvider.translate("dashboard.topaction.details"),
                rewardsButtonText = stringProvider.translate("rewards.stories.title"),
                serviceList = ServiceList(
                    listOf(
                        ServiceModel(
                            category = ServiceCategory.SERVICES,
                            title = stringProvider.translate("dashboard.service.service"),
                            iconResId = R.drawable.ic_service2
                        ),
                        ServiceModel(
                            category = ServiceCategory.ROAMING,
                            title = stringProvider.translate("dashboard.service.roaming"),
                            iconResId = R.drawable.ic_service_roaming2
                        )
                    )
                ),
                weldeTecConnectionModel = WeldeTecConnectionModel(
                    weldeTecConnectionHeaderTitle = stringProvider.translate("order_via_swipe_promo_title"),
                    weldeTecConnectionContentSubtitle = stringProvider.translate("order_via_swipe_promo_subtitle"),
                    weldeTecConnectionButtonText = stringProvider.translate("dahsboard.button.connect")
                )
            )
        )
    )

    /**
     * Read-only views of the mutable flows, so only this class can change state or emit actions.
     */
    val state = mutableState.asStateFlow()
    private val mutableActionFlow = MutableSharedFlow<Any>()
    val actionFlow = mutableActionFlow.asSharedFlow()

    var initialized = false

    /**
     * Each call launches three coroutines and records one analytics event. A second call for
     * another sub-account does not cancel the earlier launches, so for each field whichever update
     * runs last wins.
     */
    fun selectSubAccount(subAccount: String) {
        weldeTecPreferences.setWeldeTecAccountForUnitedDashboard("")
        scope.launch { preferences.loadSpecialOffers() }
        scope.launch {
            // Sets isLoading before the suspending load. Both result branches set it back to false
            // and also clear isRefreshing.
            mutableState.update { it.copy(isLoading = true) }
            when (
                val dashboardState =
                    navigator.dashboardStateLoader.loadDashboard(subAccount)
            ) {
                is DashboardStateLoader.State.Success -> {
                    val balance = dashboardState.balance
                    val telcoTariffModel = dashboardState.telcoTariffModel
                    mutableState.update {
                        // content is nullable. If it is null, the user name, superPower and
                        // priorityService are dropped, but balance, tariffs and notifications are
                        // still applied.
                        it.copy(
                            isLoading = false,
                            content =
                                it.content?.copy(
                                    userName = dashboardState.userName,
                                    superPower = dashboardState.superPower,
                                    priorityService = dashboardState.priorityService
                                ),
                            balance = balance,
                            tariffModel = dashboardState.tariffModel,
                            telcoTariffModel = telcoTariffModel,
                            notificationList = dashboardState.notificationList,
                            isRefreshing = false,
                            tariffAdditionalBlockModelList = dashboardState.tariffAdditionalBlockModel
                        )
                    }
                }

                is DashboardStateLoader.State.Error -> {
                    // On error only the flags and errorData change, so balance and tariffs from an
                    // earlier successful load remain in the state.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            errorData = DashboardErrorData(
                                title = stringProvider.translate("dashboard.error.title"),
                                button = stringProvider.translate("dashboard.error.refresh.page")
                            ),
                            isRefreshing = false
                        )
                    }
                }
            }
        }

        // A missing config or an empty value counts as "false".
        val weldeTecConnectionSwipeMode =
            (RemoteConfigHolder.remoteConfigManager?.remoteConfig
                ?.getString("android_fixed_internet_swipe_to_connect_enabled")
                ?.takeIf { it.isNotEmpty() } ?: "false").toBoolean()

        scope.launch {
            // This runs alongside the dashboard load. Its update touches only
            // weldeTecConnectionModel, so it does not matter which of the two finishes first.
            val connectionStatusResult = navigator.connectionStatusUseCase.fetchConnectionStatus(subAccount)
            when (connectionStatusResult) {
                is ConnectionStatusUseCase.Result.Success -> {
                    // Swipe mode is on only when the result is recommended and the remote flag is
                    // true. For example, isRecommended = true with a missing config gives true &&
                    // false = false. If content or its weldeTecConnectionModel is null, nothing
                    // changes.
                    mutableState.update {
                        it.copy(
                            content = it.content?.let { content ->
                                content.copy(
                                    weldeTecConnectionModel =
                                        content.weldeTecConnectionModel?.copy(
                                            weldeTecConnectionMode =
                                                connectionStatusResult.isRecommended && weldeTecConnectionSwipeMode
                                        )
                                )
                            }
                        )
                    }
                }

                is ConnectionStatusUseCase.Result.Error -> {
                    // Errors are only logged, and the promo keeps whatever mode it already had.
                    AppLogger.d("Error loading fixed internet connection status")
                }
            }
        }

        // The event is recorded without waiting for the launched loads to finish.
        analytics.apply {
            track(
                name = "mobile_dashboard_sv",
                props = mapOf("account" to account)
            )
        }
    }
}
