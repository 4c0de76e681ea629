/*
 * Holds the fixed-internet dashboard content the view model fills in. Every field has a default,
 * so the view model creates it with just top actions and titles, and the loaders fill the rest
 * through copy.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.domain.weldetec.WeldeTecAddress
import my.beeline.hub.domain.weldetec.WeldeTecPassword
import my.beeline.hub.ui.dashboard.domain.DashboardTopActionList

/**
 * sessionStatus defaults to Unknown, the same value the view model writes when loading the status
 * fails.
 */
data class WeldeTecState(
		val topActionList: DashboardTopActionList? = null,
		val sessionStatus: WeldeTecStatus = WeldeTecStatus.Unknown,
		val address: WeldeTecAddress? = null,
		val headerSubtitle: String? = null,
		val statusTitle: String? = null,
		val contactNumber: String? = null,
		val offers: SolsaRixUiState? = null,
		val services: List<OfferData>? = null,
		val showPassword: Boolean = false,
		val password: WeldeTecPassword = WeldeTecPassword()
)
