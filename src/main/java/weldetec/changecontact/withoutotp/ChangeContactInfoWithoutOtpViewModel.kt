/*
 * Keeps the editable contact number and the active order in state and drives the change request.
 * Edits update contactNumber, and changeContactNumber either shows a translated validation error
 * or starts changeContactNumberCoroutine, which writes loading and the request result back into
 * the same state.
 */
package weldetec.changecontact.withoutotp

import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoController
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactState
import my.beeline.hub.data.preferences.WeldeTecPreferences
import app.lifecycle3.BaseViewModel
import app.phone.isValidLocalPhone
import weldetec.auth.ChangeContactNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import localization.Translator
import navigation4.Router

class ChangeContactInfoWithoutOtpViewModel(
    internal val repository: ChangeContactNumber,
    private val orderInteractor: Router,
    private val stringProvider: Translator,
    private val preferences: WeldeTecPreferences,
    private val orderId: String
) :
    BaseViewModel<ChangeContactState>(), ChangeContactInfoController {

    private var job: Job? = null

    /**
     * The value passed in as orderId becomes the prefilled contact number, and the active order id
     * is read from preferences once, here.
     */
    override fun createInitialState(): ChangeContactState = ChangeContactState(
        contactNumber = orderId,
        activeOrder = preferences.weldeTecActiveOrderId
    )

    //region public
    override fun retryLoading() = orderInteractor.back()

    override fun onContactNumberChanged(newValue: String) {
        // Writes only when the text differs, so repeated identical input emits nothing.
        if (newValue != state.contactNumber) {
            mutableState.value = state.copy(contactNumber = newValue)
        }
    }

    override fun changeContactNumber() {
        val isValid = isValidLocalPhone(state.contactNumber)

        if (isValid) {
            // A second tap while a request is still running is ignored rather than starting a
            // parallel one.
            if (job?.isActive == true) return

            job = viewModelScope.launch { changeContactNumberCoroutine() }

        } else {
            // An invalid number sends no request; only the error message changes.
            mutableState.value = state.copy(
                error = stringProvider.translate("fixed_internet_personalization_change_contact_number_error")
            )
        }
    }
    //endregion

}
