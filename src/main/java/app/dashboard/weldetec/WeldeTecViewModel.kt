/*
 * Keeps one state flow for the dashboard and fills it in when a sub-account is chosen. The flow
 * starts with translated header, status, password warning and banner texts plus three top actions.
 * Small extension helpers rewrite nested fields by copying, and the password loading and error
 * flags change through one entry point. selectSubAccount picks the account to use, stores it in
 * the dashboard preferences, and starts six independent coroutines that each receive this view
 * model and that account. It may then open the router screen.
 */
package app.dashboard.weldetec

import app.dashboard.DashboardSection
import app.dashboard.DashboardState
import app.dashboard.DashboardTopAction
import app.dashboard.DashboardTopActionList
import app.dashboard3.DashboardStateLoader
import app.screens3.SubAccountScreen2
import app.viewmodel2.ScopedViewModel
import weldetec.WeldeTecPassword
import weldetec.InternetStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import app.ui.help2.RouterScreen

/**
 * Collaborators marked internal rather than private can be reached by the action objects launched
 * in selectSubAccount, which are handed this instance.
 */
class WeldeTecViewModel(
    private val preferences: Preferences,
    internal val weldeTecPreferences: WeldeTecPreferences,
    internal val dataSource: DashboardStateLoader,
    internal val sessionHolder: InternetStore,
    private val resources: SubAccountScreen2,
    internal val strings: Translator,
) : ScopedViewModel() {

    /**
     * Texts are translated once, when the view model is built, so the initial content is never
     * null.
     */
    internal val state: MutableStateFlow<DashboardState<WeldeTecState>> = MutableStateFlow(
        DashboardState(
            content = WeldeTecState(
                headerSubtitle = strings.translate(STR_ACCOUNT_TYPE_FIXED),
                statusTitle = strings.translate(STR_FIXED_ALL_GOOD),
                passwordChangeConfirmationTitle = strings.translate(STR_MODAL_WARNING),
                mainContactNumberSubtitle = strings.translate(STR_MAIN_LANDING_SUBTITLE),
                mainContactNumberSystemInfoText = strings.translate(STR_LANDING_NEW_SYSTEM_INFO),
                mainContactNumberPaymentInfoText = strings.translate(STR_LANDING_NEW_PAYMENT_INFO),
                topActionList = run {
                    // Insertion order sets the order of the top actions: orders, then services,
                    // then price plans.
                    val actions = mutableListOf<DashboardTopAction>()

                    actions.add(
                        DashboardTopAction(
                            section = DashboardSection.ORDERS,
                            title = strings.translate(STR_FIXED_MY_ORDERS),
                            icon = R.drawable.ic_measure_fill,
                        )
                    )

                    actions.add(
                        DashboardTopAction(
                            section = DashboardSection.FIXED_INTERNET_SERVICES,
                            title = strings.translate(STR_FIXED_FIXED_SERVICES),
                            icon = R.drawable.ic_my_services_landing_fill,
                        )
                    )

                    actions.add(
                        DashboardTopAction(
                            section = DashboardSection.PRICE_PLANS,
                            title = strings.translate(STR_FIXED_TARIFFS),
                            icon = R.drawable.ic_receipt_fill,
                        )
                    )

                    DashboardTopActionList(actions)
                }
            )
        )
    )

    /**
     * Read-only view for observers; all writes go through the mutable flow.
     */
    val uiState = state.asStateFlow()

    /**
     * MutableStateFlow.update retries the lambda if another writer changed the value in between,
     * so the lambda may run more than once and must only build a new value.
     */
    private fun updateState(action: DashboardState<WeldeTecState>.() -> DashboardState<WeldeTecState>) {
        state.update(action)
    }

    /**
     * When content is null it stays null and the action is not run, so nested updates are silently
     * dropped.
     */
    private fun DashboardState<WeldeTecState>.updateContent(action: WeldeTecState.() -> WeldeTecState) = copy(
        content = content?.action(),
    )

    /**
     * Swaps in a new password value built from the current one, leaving the other fields as they
     * are.
     */
    private fun WeldeTecState.updatePassword(action: WeldeTecPassword.() -> WeldeTecPassword) = copy(
        password = password.action(),
    )

    /**
     * Both flags are always overwritten, so a call with only isLoading = true also clears isError,
     * and a call with no arguments resets both to false.
     */
    internal fun updatePasswordState(isLoading: Boolean = false, isError: Boolean = false) {
        updateState {
            updateContent {
                updatePassword {
                    copy(
                        isLoading = isLoading,
                        isError = isError
                    )
                }
            }
        }
    }

    /**
     * On an FTTB account the argument is ignored and the stored preference sub-account is used
     * instead; only the other branch shows the password section.
     */
    fun selectSubAccount(subAccount: String) {
        val currentSubAccount = if (preferences.isFttb) {
            val subAcc = preferences.subAccount
            weldeTecPreferences.weldeTecAccountForUnitedDashboard = subAcc
            subAcc
        } else {
            weldeTecPreferences.weldeTecAccountForUnitedDashboard = subAccount
            updateState {
                updateContent {
                    copy(showPassword = true)
                }
            }
            subAccount
        }

        // Each launch returns at once, so the six loads run concurrently and finish in no fixed
        // order; each one writes its own part of the state.
        val scope = scope
        scope.launch(block = LoadDashboardAction(this@WeldeTecViewModel, currentSubAccount))
        scope.launch(block = CheckSessionStatusAction(this@WeldeTecViewModel, currentSubAccount))
        scope.launch(block = ContactNumberAction(this@WeldeTecViewModel, currentSubAccount))
        scope.launch(block = OffersPreviewAction(this@WeldeTecViewModel, currentSubAccount))
        scope.launch(block = MainContactNumberBannerAction(this@WeldeTecViewModel, currentSubAccount))
        scope.launch(block = TariffPlanAction(this@WeldeTecViewModel, currentSubAccount))

        // This local preferences comes from the session settings and shadows the constructor
        // property of the same name, so the check below reads a different object from the branch
        // above.
        val settings = sessionHolder.settings
        val preferences = settings.preferences
        // Navigation happens right after the launches and does not wait for any of the loads to
        // finish.
        if (preferences.isFttb && preferences.routerInfo != null) {
            settings.client.navigate(RouterScreen())
        }
    }

    /**
     * Translation keys passed to the translator; the texts shown come from its lookup, not from
     * these strings.
     */
    companion object {
        private const val STR_ACCOUNT_TYPE_FIXED = "dashboard.account.type.fixed.internet"
        private const val STR_FIXED_ALL_GOOD = "syritro.recommendations.title"
        private const val STR_MODAL_WARNING = "dashboard.password.change.modal.warning"
        private const val STR_FIXED_MY_ORDERS = "dashboard.topaction.fixed.myorders"
        private const val STR_FIXED_FIXED_SERVICES = "dashboard.topaction.fixed.services"
        private const val STR_FIXED_TARIFFS = "dashboard.topaction.fixed.tariffs"
        private const val STR_MAIN_LANDING_SUBTITLE = "maindbssctn.landing.subtitle"
        private const val STR_LANDING_NEW_SYSTEM_INFO = "maindbssctn.landing.newSystemInfo"
        private const val STR_LANDING_NEW_PAYMENT_INFO = "maindbssctn.landing.newPaymentInfo"
    }
}
