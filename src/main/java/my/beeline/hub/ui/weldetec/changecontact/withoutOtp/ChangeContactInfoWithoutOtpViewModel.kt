/*
 * Backs the contact-change screen when there is no OTP step. It keeps the edited phone number in
 * ChangeContactState and checks it when the user saves. A valid number is handed to
 * SaveContactNumberCoroutine, which is given this view model. The initial state takes the number
 * passed in by the fragment and the active order id from preferences.
 */
package my.beeline.hub.ui.weldetec.changecontact.withoutOtp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.StatefulViewModel
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoController
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactState
import my.beeline.hub.utils.isValidPhoneV2

class ChangeContactInfoWithoutOtpViewModel(
    internal val changeContactRepository: ChangeContactRepository,
    private val router: Router,
    val localizationManager: LocalizationManager,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val initialContactNumber: String
) : StatefulViewModel<ChangeContactState>(), ChangeContactInfoController {

    /**
     * Holds the running save so repeated taps can be ignored while it is still active.
     */
    private var activeSaveJob: Job? = null

    override fun createInitialState(): ChangeContactState = ChangeContactState(
        contactNumber = initialContactNumber,
        activeOrder = weldeTecPreferences.weldeTecActiveOrderId
    )

    override fun onBackPressed() {
        router.finishChain()
    }

    override fun onContactUpdate(newValue: String) {
        // An unchanged value skips updateState, so no new state is emitted for it.
        if (newValue != state.contactNumber) {
            updateState { copy(contactNumber = newValue) }
        }
    }

    override fun onSaveChanges() {
        // An invalid number never starts a save. It only sets the localized error text.
        if (state.contactNumber.isValidPhoneV2()) {
            // A second tap while a save is active returns here. After the save finishes, a new
            // save can start.
            if (activeSaveJob?.isActive == true) return
            activeSaveJob = viewModelScope.launch {
                SaveContactNumberCoroutine(this@ChangeContactInfoWithoutOtpViewModel)
            }
        } else {
            updateState { copy(error = localizationManager.getString("fixed_internet_personalization_change_contact_number_error")) }
        }
    }
}
