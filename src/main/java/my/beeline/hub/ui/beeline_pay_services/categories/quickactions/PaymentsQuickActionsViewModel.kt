/*
 * Builds the two payment quick-action buttons (transport and transfer) and handles taps on them.
 * The third argument of each button is computed once, when the view model is created: it is true
 * when the account is a sub-account or its status is not blocked, and later changes are not picked
 * up. A tap is checked against the stored preferences. When the selected account matches the phone
 * number, the tap is logged to analytics and the router opens the matching screen. Otherwise a
 * title and text pair is sent through a shared flow so the UI can show a dialog.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import my.beeline.hub.R
import my.beeline.hub.analytics.FinanceScreenAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppBlockerProvider
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens

class PaymentsQuickActionsViewModel(
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
    private val analytics: FinanceScreenAnalytics,
    blockerProvider: AppBlockerProvider,
    private val router: Router,
) : InstanceKeeperViewModel() {

    /**
     * Both buttons use the same condition, so they always share the same boolean value.
     */
    val quickButtons = listOf(
        PaymentsQuickActionsComponent.PaymentsQuickButtonInfo(
            localizationManager.getString("service_transport"),
            R.drawable.ic_bus,
            blockerProvider.isSubAccount || !blockerProvider.isStatusBlocked,
            PaymentsQuickActionsComponent.PaymentsQuickActionType.TRANSPORT,
        ),
        PaymentsQuickActionsComponent.PaymentsQuickButtonInfo(
            localizationManager.getString("btn_mfs_transfer"),
            R.drawable.ic_transfer,
            blockerProvider.isSubAccount || !blockerProvider.isStatusBlocked,
            PaymentsQuickActionsComponent.PaymentsQuickActionType.TRANSFER,
        ),
    )

    /**
     * Has no replay and no buffer, so a dialog emitted while nothing is collecting is lost and not
     * shown later.
     */
    private val dialogEvents = MutableSharedFlow<DialogData>()
    val showDialogFlow = dialogEvents.asSharedFlow()

    fun handleAction(type: PaymentsQuickActionsComponent.PaymentsQuickActionType) {
        // The actions run only when the selected account is the own phone number; otherwise a dialog explains why not
        if (preferences.subAccount == preferences.phoneNumber) {
            // The analytics call runs before navigation, so the click is logged even if navigation
            // fails.
            when (type) {
                PaymentsQuickActionsComponent.PaymentsQuickActionType.TRANSPORT -> {
                    analytics.transportButtonClicked()
                    router.navigateTo(Screens.transport())
                }
                PaymentsQuickActionsComponent.PaymentsQuickActionType.TRANSFER -> {
                    analytics.transferButtonClicked()
                    router.navigateTo(Screens.transfers())
                }
            }
        } else {
            // Each action type maps to a localized title key and a body key, and both are resolved
            // at tap time.
            val data = when (type) {
                PaymentsQuickActionsComponent.PaymentsQuickActionType.TRANSPORT ->
                    DialogData(
                        localizationManager.getString("transport_unavailable"),
                        localizationManager.getString("transport_unavailable_text"),
                    )
                PaymentsQuickActionsComponent.PaymentsQuickActionType.TRANSFER ->
                    DialogData(
                        localizationManager.getString("sim2sim_unavailable"),
                        localizationManager.getString("unavailable_text"),
                    )
            }
            // The emit is launched in viewModelScope because it suspends until collectors take it;
            // clearing the scope cancels a pending dialog.
            viewModelScope.launch { dialogEvents.emit(data) }
        }
    }
}
