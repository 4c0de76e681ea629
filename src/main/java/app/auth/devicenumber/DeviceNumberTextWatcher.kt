/*
 * Watches the device number input and writes each new, valid number into the view model state as
 * digits only.
 */
package app.auth.devicenumber

import android.text.Editable
import android.text.TextWatcher
import my.beeline.hub.utils.isValidPhone
import app.phone.toPhoneDigits

class DeviceNumberTextWatcher(private val owner: DeviceNumberFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = owner.viewModel
        val newNumber = s.toString()
        
        // Only a changed and complete phone number is stored in the state
        if (newNumber == viewModel.currentState().deviceNumber || !newNumber.isValidPhone()) {
            return
        }
        
        viewModel.mutableState().value =
            viewModel.currentState().copy(
                deviceNumber = newNumber.toPhoneDigits().orEmpty()
            )
    }
}
