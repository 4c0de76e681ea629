/*
 * Owns the main screen's bottom tab list and the selected-tab state, and starts its background
 * work. The tab list is built once from the session's access type and translator, and its initial
 * tab seeds the StateFlow the activity collects. selectTab is the only writer of that state; it
 * ignores tabs not in the list and turns away an unauthorised user from dashboard and messages.
 * Construction also launches three coroutines that each receive this view model and schedules a
 * daily analytics job.
 */
package my.beeline.hub.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.banner.ScreenDependencies
import app.devicedata.DeviceDataCollector
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import main.navigation.MainBottomNavigationTab
import main.navigation.MainNavigationInfo
import main.navigation.MainTab
import my.beeline.hub.analytics.beeline.BeelineAnalyticsWorkManager
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.domain.IsBetaEnabledUseCase
import tariff.AccessType
import my.beeline.hub.trace.PinSuccessToMainTrace as PinSuccessToMainTiming
import my.beeline.hub.performance.shared.PerformanceService
import java.util.concurrent.TimeUnit

internal class MainViewModel(
    internal val preferences: Preferences,
    internal val notificationsRepository: NotificationsRepository,
    val dependencies: ScreenDependencies,
    private val deviceDataCollector: DeviceDataCollector,
    val isBetaEnabledUseCase: IsBetaEnabledUseCase,
    performanceService: PerformanceService
) : ViewModel() {

    var banner: BannerResponse? = null

    /**
     * Each loaded banner is delivered once, buffered until the activity collects it.
     */
    internal val tabEvents = Channel<BannerResponse>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each banner to just one collector, so with two collectors each one sees
     * only part of the banners.
     */
    val tabEventsState = tabEvents.receiveAsFlow()

    internal val unreadNotificationsCount = MutableStateFlow(0)

    /**
     * With no replay or buffer, emit suspends until current subscribers take the value, and a
     * value emitted while nobody subscribes is lost; the same holds for userReselectedTabsCommand.
     */
    internal val businessServiceTabAnalyticsInteraction =
        MutableSharedFlow<Unit>()
    val businessServiceTabAnalyticsInteractionFlow =
        businessServiceTabAnalyticsInteraction.asSharedFlow()

    private val userReselectedTabsCommand =
        MutableSharedFlow<MainTab>()
    val userReselectedTabsCommandFlow =
        userReselectedTabsCommand.asSharedFlow()

    /**
     * Worked cases: FTTB gets dashboard and messages only, while B2B and every other access type
     * get dashboard, market, showcase, simply and messages, since the showcase and simply
     * conditions both reduce to not FTTB.
     */
    internal val tabs = buildList<MainBottomNavigationTab> {
        with(dependencies.sessionStore.user.viewType to dependencies.sessionStore.translator) {
            val isFttb = first == AccessType.FTTB
            val isNotB2bOrFttb =
                first != AccessType.B2B && first != AccessType.FTTB
            add(
                MainBottomNavigationTab(
                    type = MainTab.DASHBOARD,
                    title = second.translate("dashboard.bottom.navigation.account"),
                )
            )

            if (!isFttb) add(
                MainBottomNavigationTab(
                    type = MainTab.MARKET,
                    title = second.translate("android.tab.shop"),
                )
            )

            val isB2b = first == AccessType.B2B

            if (isNotB2bOrFttb || isB2b)
                add(
                    MainBottomNavigationTab(
                        type = MainTab.SHOWCASE,
                        title = second.translate("android.tab.show_case"),
                    )
                )

            if (isNotB2bOrFttb || isB2b)
                add(
                    MainBottomNavigationTab(
                        type = MainTab.SIMPLY,
                        title = second.translate("tab.simply"),
                    )
                )

            add(
                MainBottomNavigationTab(
                    type = MainTab.MESSAGES,
                    title = second.translate("android.tab.messages"),
                )
            )
        }
    }.let { tabs ->
        MainNavigationInfo(
            tabs = tabs.toImmutableList(),
            // The showcase tab is preselected when present, otherwise the first tab
            initialTabType = (tabs.firstOrNull {
                // Dashboard and messages are always added, so tabs.first() cannot fail; FTTB users
                // start on the dashboard and all others on showcase.
                it.type == MainTab.SHOWCASE
            } ?: tabs.first()).type
        )
    }

    private val status = MutableStateFlow(State(tabs.initialTabType))

    val stateFlow: StateFlow<State> = status.asStateFlow()

    init {
        performanceService.apply {
            stopTrace(PinSuccessToMainTiming)
        }

        viewModelScope.launch {
            dashboardBannerLoader(this@MainViewModel)
        }

        viewModelScope.launch {
            analyticsSender(this@MainViewModel)
        }

        viewModelScope.launch {
            unreadNotificationsCheck(this@MainViewModel)
        }

        dependencies.cookieSettings.startUpdate()

        dependencies.analytics.apply {
            tracker.phoneNumber = userHolder.phoneNumber

            // KEEP leaves an already enqueued work of this unique name in place, so building the
            // view model again does not reschedule it. The 1 day period with a 23 hour flex lets
            // each run fall anywhere from hour 1 to hour 24 of its period.
            WorkManager.getInstance(contextHolder.application).enqueueUniquePeriodicWork(
                "PERIODIC_WORK_REQUEST",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(
                    BeelineAnalyticsWorkManager::class.java,
                    1, TimeUnit.DAYS,
                    23, TimeUnit.HOURS
                )
                    .addTag("TAG_PERIODIC_WORK_REQUEST")
                    .build()
            )
        }
    }

    fun selectTab(tabType: MainTab) {
        tabs.run {
            // Inside run, tabs and initialTabType refer to the MainNavigationInfo fields, not to
            // this class's tabs property.
            if (tabs.isEmpty()) return

            // A tab missing from the list, such as MARKET for an FTTB user, is ignored and the
            // state does not change.
            tabs.firstOrNull {
                it.type == tabType
            } ?: return

            // initialTabType is updated before the auth check, so it can differ from stateFlow when
            // the switch is refused.
            initialTabType = tabType

            // These tabs require an authorised user
            val authRequiredTabs = setOf(
                MainTab.MESSAGES,
                MainTab.DASHBOARD,
            )
            // An unauthorised request for DASHBOARD or MESSAGES passes the matching screen to
            // addressFeature.setListener and returns, leaving selectedTabType as it was.
            if (!preferences.isAuth && authRequiredTabs.contains(tabType)) {
                dependencies.addressFeature.setListener(
                    when (tabType) {
                        MainTab.SIMPLY -> ServiceCategoryScreen()
                        MainTab.MESSAGES -> MessagesScreenFactory()
                        MainTab.DASHBOARD -> DashboardScreen()
                        else -> ShowcaseScreenFactory()
                    }
                )
                return
            }

            // update applies the copy atomically; selecting the tab already selected yields an
            // equal State, which StateFlow does not emit again.
            status.update {
                it.copy(
                    selectedTabType = tabType
                )
            }
        }
    }

    /**
     * A null selectedTabType makes the activity skip its fragment switch.
     */
    data class State(
        val selectedTabType: MainTab? = null
    )
}
