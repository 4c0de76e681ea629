/*
 * Holds the contact-change state and drives the OTP step. Edits replace the contact number. Saving
 * validates the number, requests a code for it on the dashboard's account, then opens the SMS
 * confirmation screen and exits. saveJob tracks the single in-flight save, so repeated taps are
 * ignored while it runs.
 */
package my.beeline.hub.ui.weldetec.changecontact

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.interactors.otp.OtpInteractor
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WeldeTecSmsConfirmScreen
import my.beeline.hub.ui.common.base.StatefulViewModel
import my.beeline.hub.utils.isValidPhoneV2

class ChangeContactInfoViewModel(
    private val otpInteractor: OtpInteractor,
    private val router: Router,
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
    private val weldeTecPreferences: WeldeTecPreferences
) : StatefulViewModel<ChangeContactState>(), ChangeContactInfoController {

    /**
     * Stays null until the first valid save; isActive on it rejects overlapping saves.
     */
    private var saveJob: Job? = null

    override fun onBackPressed() {
        router.exit()
    }

    override fun onContactUpdate(newValue: String) {
        // Skipping an unchanged value avoids a redundant state update.
        if (newValue == state.contactNumber) return
        updateState { copy(contactNumber = newValue) }
    }

    override fun onSaveChanges() {
        // A single snapshot means validation, the OTP request and navigation all use the same
        // number, even if edits arrive while the coroutine runs.
        val state = state

        if (!state.contactNumber.isValidPhoneV2()) {
            // An invalid number stops the save here, before any job is launched.
            updateState { copy(error = localizationManager.getString("fixed_internet_personalization_change_contact_number_error")) }
            return
        }

        // Нажать еще раз на кнопку при условии,
        // что Job уже выполняется, нельзя. Проверка на активность предотвратит повторное выполнение.
        if (saveJob?.isActive == true) return
        // The code goes to the new number of the dashboard's account; SMS confirmation then saves it.
        saveJob = viewModelScope.launch {
            val account = weldeTecPreferences.weldeTecAccountForUnitedDashboard
            otpInteractor.sendOtpContactNumChange(account, state.contactNumber)
            router.navigateTo(WeldeTecSmsConfirmScreen(state.contactNumber, account))
            // Called after navigateTo, so the contact screen is left only once the confirmation
            // screen has been requested.
            router.exit()
        }

    }

    override fun createInitialState() = ChangeContactState()
}
