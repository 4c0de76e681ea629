/*
 * Holds one immutable snapshot of what the dashboard screen shows: top actions, session status,
 * address, header and status texts, contact number, offers, services, password state and the main
 * contact number banner with its texts. Apart from the status, the password flag and the password
 * value, every field defaults to null, so a blank state can exist before any data arrives.
 */
package app.dashboard.weldetec

import app.dashboard.DashboardTopActionList
import weldetec.WeldeTecAddress
import weldetec.WeldeTecPassword
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse
import my.beeline.hub.data.models.fmc.WeldeTecStatus

/**
 * The view model never mutates this; it builds new values with copy, and showPassword only becomes
 * true on the non-FTTB path of sub-account selection.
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
    val password: WeldeTecPassword = WeldeTecPassword(),
    val passwordChangeConfirmationTitle: String? = null,
    val mainContactNumberBanner: WeldeTecMainContactNumberBannerResponse? = null,
    val mainContactNumberSubtitle: String? = null,
    val mainContactNumberSystemInfoText: String? = null,
    val mainContactNumberPaymentInfoText: String? = null,
)
