package my.beeline.hub.ui.dashboard.presentation.weldetec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.domain.GetDashboardUseCase
import my.beeline.hub.domain.weldetec.WeldeTecDashboardUseCases
import my.beeline.hub.domain.weldetec.GetWeldeTecContactNumberUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecOffersPreviewUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecPasswordUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecSessionStatusUseCase
import my.beeline.hub.domain.weldetec.WeldeTecPassword
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.domain.DashboardTopAction
import my.beeline.hub.ui.dashboard.domain.DashboardTopActionList
import my.beeline.hub.ui.dashboard.domain.DashboardTopActionType

/**
 * Holds the fixed-internet dashboard state and starts the shared dashboard subscriptions for one
 * account.
 */
class WeldeTecDashboardViewModel(
		private val preferences: Preferences,
		private val weldeTecPreferences: WeldeTecPreferences,
		private val getDashboardUseCase: GetDashboardUseCase,
		private val weldeTecDashboardUseCases: WeldeTecDashboardUseCases,
		private val combinedDashboardAnalytics: CombinedDashboardAnalytics,
		localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

	/**
	 * Top actions, header subtitle and status title are resolved once, when the view model is
	 * built, so a later language change does not re-resolve them here.
	 */
	private val mutableState = MutableStateFlow(
			DashboardStatefulComponent.State(
					content = WeldeTecState(
							topActionList = DashboardTopActionList(
									listOf(
											DashboardTopAction(
													key = DashboardTopActionType.ORDERS,
													name = localizationManager.getString("dashboard.topaction.fixed.myorders"),
													icon = R.drawable.ic_orders
											),
											DashboardTopAction(
													key = DashboardTopActionType.FIXED_INTERNET_SERVICES,
													name = localizationManager.getString("dashboard.topaction.fixed.services"),
													icon = R.drawable.ic_stack
											),
											DashboardTopAction(
													key = DashboardTopActionType.PRICE_PLANS,
													name = localizationManager.getString("dashboard.topaction.fixed.tariffs"),
													icon = R.drawable.ic_tariffs
											)
									)
							),
							headerSubtitle = localizationManager.getString("dashboard.account.type.fixed.internet"),
							statusTitle = localizationManager.getString("syritro.recommendations.title")
					)
			)
	)
	
	val state = mutableState.asStateFlow()

	fun onRefresh(subAccount: String) {
		// The refreshing flag is set here and never cleared in this class; the start logic then
		// runs again with the same sub-account.
		mutableState.update { it.copy(isRefreshing = true) }
		onStart(subAccount)
	}

	fun onShowPasswordClick() {
		combinedDashboardAnalytics.weldeTecPasswordShowClicked()

		// Every state update goes through content?.let, so when content is null the whole password
		// flow leaves state unchanged.
		viewModelScope.launch {
			// Loading on, error off; an earlier error is cleared before each new request.
			updatePasswordState(updateLoading = true)

			// Reads the account stored by onStart, so a click before onStart uses whatever value
			// the preferences already held.
			val accountNumber = weldeTecPreferences.weldeTecAccountForUnitedDashboard

			when (val result = weldeTecDashboardUseCases.getPassword.execute(accountNumber)) {
				is GetWeldeTecPasswordUseCase.Result.Success -> {
					mutableState.update { state ->
						state.copy(
								content = state.content?.let { content ->
									content.copy(
											password = content.password.copy(
													isLoading = false,
													value = result.password,
													isVisible = !content.password.isVisible
											)
									)
								}
						)
					}
				}

				is GetWeldeTecPasswordUseCase.Result.Error -> {
					// The error path also resets loading to false, because flags not passed
					// default to false.
					updatePasswordState(updateError = true)
				}
			}
		}
	}

	fun onStart(subAccount: String) {
		var accountNr = subAccount
		// For FTTB the sub-account from preferences replaces the argument, and the password button
		// stays off.
		if (preferences.isFttb) {
			accountNr = preferences.subAccount
			weldeTecPreferences.weldeTecAccountForUnitedDashboard = accountNr
		} else {
			weldeTecPreferences.weldeTecAccountForUnitedDashboard = accountNr
			// Only the non-FTTB branch turns showPassword on; it is never turned off here.
			mutableState.update { state ->
				state.copy(
						content = state.content?.let { content ->
							content.copy(
									showPassword = true
							)
						}
				)
			}
		}

		// Each call launches four more subscriptions, so onRefresh repeats them on every refresh.
		viewModelScope.launch {
			loadDashboard(accountNr)
		}		
		viewModelScope.launch {
			loadSessionStatus(accountNr)
		}		
		viewModelScope.launch {
			loadContactNumber(accountNr)
		}		
		viewModelScope.launch {
			loadOffersPreview(accountNr)
		}
	}

	/**
	 * A loaded dashboard hides the password again; a failed one keeps the content shown and sets
	 * isError.
	 */
	private suspend fun loadDashboard(account: String) {
		mutableState.update { it.copy(isLoading = true) }
		val result = getDashboardUseCase.execute(account)
		mutableState.update { state ->
			if (result is GetDashboardUseCase.Result.Success) state.copy(
					content = state.content?.copy(
							address = result.weldeTecAddress,
							services = result.weldeTecServiceList,
							password = WeldeTecPassword()
					),
					balance = result.balance,
					tariffModel = result.tariffModel.copy(isWeldeTec = true),
					notificationList = result.notificationList,
					isLoading = false,
					isError = false,
					isRefreshing = false
			) else state.copy(
					isLoading = false,
					isError = true
			)
		}
	}

	private suspend fun loadSessionStatus(account: String) {
		val status = when (val result = weldeTecDashboardUseCases.getSessionStatus.execute(account)) {
			is GetWeldeTecSessionStatusUseCase.Result.Success -> result.status
			is GetWeldeTecSessionStatusUseCase.Result.Error -> WeldeTecStatus.Unknown
		}
		mutableState.update { it.copy(content = it.content?.copy(sessionStatus = status)) }
	}

	private suspend fun loadContactNumber(account: String) {
		val contactNumber = when (val result = weldeTecDashboardUseCases.getContactNumber.execute(account)) {
			is GetWeldeTecContactNumberUseCase.Result.Success -> result.contactNumber
			is GetWeldeTecContactNumberUseCase.Result.Error -> null
		}
		mutableState.update { it.copy(content = it.content?.copy(contactNumber = contactNumber)) }
	}

	private suspend fun loadOffersPreview(account: String) {
		val offers = when (val result = weldeTecDashboardUseCases.getOffersPreview.execute(account)) {
			is GetWeldeTecOffersPreviewUseCase.Result.Success -> result.offersUiState
			is GetWeldeTecOffersPreviewUseCase.Result.Error -> null
		}
		mutableState.update { it.copy(content = it.content?.copy(offers = offers)) }
	}

	// Sets both the loading and error flags of the password; flags not passed are reset to false
	private fun updatePasswordState(
			updateError: Boolean = false,
			updateLoading: Boolean = false
	) {
		mutableState.update { state ->
			state.copy(
					content = state.content?.let { content ->
						content.copy(
								password = content.password.copy(
										isLoading = updateLoading,
										isError = updateError
								)
						)
					}
			)
		}
	}
}
