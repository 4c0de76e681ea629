/*
 * Keeps dashboard screen state in one MutableStateFlow, exposes it read-only as state, and changes
 * it from coroutines on the ScopedViewModel scope. A horizontal swipe sets loading, picks which
 * number to pass to the ServiceTypeHandler, and then records the new tariff category. A refresh
 * asks the AuthSession to refresh the session and is skipped for FTTB users. The join options are
 * built once from translated strings when the initial state is created.
 */
package app.dashboard4

import agnostic.AgnosticAction
import agnostic.JoinBeeline
import app.auth.api.AuthSession
import app.dashboard.TariffCategory
import app.di5.DashboardView
import app.di5.ServiceTypeHandler
import localization.Translator
import app.screens3.ScreenNavigator
import app.screens3.SubAccountScreen2
import app.viewmodel2.ScopedViewModel
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class DashboardViewModel(
    private val preferences: Preferences,
    private val repository: AuthSession,
    private val router: SubAccountScreen2,
    private val swipeHandler: ServiceTypeHandler,
    private val stringProvider: Translator,
    private val settings: SubscriptionRepository,
    private val flowRouter: ScreenNavigator
) : ScopedViewModel() {

    /**
     * Built during construction. buildOptions can use stringProvider here because constructor
     * properties are assigned before property initializers run.
     */
    private val uiState = MutableStateFlow(
        DashboardView.DashboardState(
            phone = preferences.phoneNumber,
            loading = false,
            refreshing = false,
            false,
            false,
            type = TariffCategory.MOBILE,
            0,
            0,
            ArrayDeque(),
            WeldeTecAccountsState(0),
            actions = buildOptions(),
            actionsTitle = stringProvider.translate("")
        )
    )

    val state: StateFlow<DashboardView.DashboardState> = uiState.asStateFlow()

    private var isFirstLaunch: Boolean = true

    fun onHorizontalSwipe(direction: TariffCategory) {
        uiState.update {
            it.copy(loading = true, refreshing = false)
        }
        scope.launch {
            // MOBILE, B2B and MOBILE_FIXED_INTERNET_CONNECT use the stored phone number. Any other
            // category logs a swipe event and uses the current page key, or an empty string when
            // that key is null.
            val phone = if (
                direction in arrayOf(
                    TariffCategory.MOBILE,
                    TariffCategory.B2B,
                    TariffCategory.MOBILE_FIXED_INTERNET_CONNECT
                )
            ) {
                preferences.phoneNumber
            } else {
                router.trackEvent("swipeToFixDash", emptyMap())
                state.value.currentPageKey ?: ""
            }
            // The type is updated and loading cleared only after swipeHandler returns, so the new
            // category appears once the handler has finished.
            swipeHandler(direction, phone)
            uiState.update {
                it.copy(type = direction, loading = false)
            }
        }
    }

    fun onRefresh() {
        // FTTB users never start a session refresh, and their refreshing flag stays as it is.
        if (preferences.isFttb) {
            return
        }
        scope.launch {
            // Refreshing is set back to false once refreshSession returns, even if it fails.
            uiState.update {
                it.copy(refreshing = true)
            }
            try {
                repository.refreshSession()
            } finally {
                uiState.update {
                    it.copy(refreshing = false)
                }
            }
        }
    }

    /**
     * Plain holder for dependencies; it has no logic of its own.
     */
    class Factory(
        val preferences: Preferences,
        val router: SubAccountScreen2,
        val stringProvider: Translator,
        val settings: SubscriptionRepository,
        val flowRouter: ScreenNavigator
    )

    /**
     * Returns the BUY_NUMBER option followed by the MNP option, each with a translated title and
     * subtitle and an empty icon URL.
     */
    private fun buildOptions(): ImmutableList<JoinBeeline> {
        return with(stringProvider) {
            listOf(
                JoinBeeline(
                    title = translate("choose_beeline_number"),
                    subtitle = translate("choose_number_desc"),
                    action = AgnosticAction.BUY_NUMBER,
                    iconUrl = ""
                ), JoinBeeline(
                    title = translate("starting_page.transfer_number.title"),
                    subtitle = translate("welcome_from_other_operator"),
                    action = AgnosticAction.MNP,
                    iconUrl = ""
                )
            ).toImmutableList()
        }
    }

    enum class SwipeDirection {
        LEFT,
        RIGHT
    }
}
