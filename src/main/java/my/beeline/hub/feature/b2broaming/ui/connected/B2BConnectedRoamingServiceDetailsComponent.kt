/*
 * Declares the connected roaming service details screen: click and dialog callbacks, a factory
 * that builds the default implementation from a Decompose context, and the immutable State it
 * renders, with loading, status screen and disconnect alert flags, the offer shown, and localized
 * texts.
 */
package my.beeline.hub.feature.b2broaming.ui.connected

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.coredata.models.BlsOffer

interface B2BConnectedRoamingServiceDetailsComponent : SlotContentRenderer {
	// Bound by app.di.BoundActionFunction (kind 2), the service's disable button.
	fun onDisableClick()
	fun onDisconnectConfirmed()
	fun onDisconnectCancelled()
	fun onRetry()
	fun onBackClick()
	fun onAlertDismissed()
	/**
	 * The activity calls this on every onCreate, passing an empty string when no id was sent.
	 */
	fun setConnectedProductId(productId: String)

	interface Factory {
		fun createViewModel(
			componentContext: ComponentContext
		): DefaultB2BConnectedRoamingServiceDetailsComponent
	}

	data class State(
		val isLoading: Boolean,
		val showStatusScreen: Boolean,
		val showDisconnectAlertDialog: Boolean,
		val isAppBarVisible: Boolean,
		val appBarText: String?,
		val serviceData: BlsOffer?,
		val alertTitle: String?,
		val alertDescription: String?,
		val statusScreenData: StatusScreenData?,
		val localization: Localization,
	) {
		data class Localization(
			val disconnectText: String,
			val errorTitleText: String,
			val errorSubtitleText: String,
			val cancelText: String,
		)
	}

	data class StatusScreenData(
		val showError: Boolean = false,
		val id: String? = null,
		val title: String? = null,
		val subtitle: String? = null,
		val buttonText: String? = null,
	)
}
