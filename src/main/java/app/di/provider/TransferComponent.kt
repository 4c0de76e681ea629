/*
 * Holds the screen state for gifting traffic, filled once from a balance snapshot. Localized
 * labels are translated when the component is built and seeded into a state flow with zeroed
 * placeholders. The init block then overwrites those values only when the balance store already
 * reports success.
 */
package app.di.provider

import app.dashboard.state.BalanceStore
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.navigation.Router
import syrilix.SyriLixComponent
import tariffs.TariffRepository

class TransferComponent(
	internal val preferences: Preferences,
	internal val tariffRepository: TariffRepository,
	internal val dashboardRepository: DashboardRepository,
	balanceStore: BalanceStore,
	private val strings: Translator,
	private val router: Router,
	private val navigator: AppNavigator
) : ScopedViewModel() {

	interface Factory {
		fun create(): TransferComponent
	}

	/**
	 * Translated once at construction; the continue button starts with the "close" text, which
	 * stays if no balance is loaded.
	 */
	private val localization = SyriLixComponent.Localization(
		topBarTitle = strings.translate("dashboard_operation_gift_traffic"),
		receiverSectionLabel = strings.translate("balance_transfer_to_name_or_phone_number"),
		availableFroTransfer = strings.translate("available_to_transfer"),
		servicePrice = strings.translate("transfer_cost_of_service_text"),
		currentBalance = strings.translate("transfer_current_balance_text"),
		continueButtonText = strings.translate("close")
	)

	val state = MutableStateFlow(
		SyriLixComponent.State(
			receiverName = "",
			availableGb = 0,
			availableGbText = "",
			serviceCost = 0,
			currentBalance = "0",
			isTopUp = false,
			localization = localization
		)
	)

	init {
		val balanceState = balanceStore.balanceState
		// The store is read only once, so any non-success state leaves the placeholder values and
		// the close button.
		if (balanceState is BalanceStore.BalanceState.Success) {
			// Top-up mode applies when the spendable balance cannot cover the fee. For example,
			// balance 50 against cost 100 gives true and a "topup_balance" button, while equal
			// values give "send".
			val isTopUp = balanceState.availableBalanceNumber < balanceState.serviceCost
			val btnText = strings.translate(if (isTopUp) "topup_balance" else "send")
			val gb = strings.translate("GB")
			// copy keeps receiverName and the other labels; availableGb 5 becomes the text "5 "
			// followed by the translated GB unit.
			state.update {
				it.copy(
					availableGb = balanceState.availableGb,
					availableGbText = "${balanceState.availableGb} $gb",
					serviceCost = balanceState.serviceCost,
					currentBalance = balanceState.availableBalance,
					isTopUp = isTopUp,
					localization = it.localization.copy(continueButtonText = btnText)
				)
			}
		}

	}

}
