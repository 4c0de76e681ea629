package app.velvivia.ui

import android.text.Editable
import android.text.TextWatcher
import app.phone.PhoneConstants
import my.beeline.hub.data.models.beeline_pay.service.UiFields

/**
 * Keeps the recipient id in sync with the digits of the recipient id field.
 */
class PhoneNumberWatcher(
    val owner: PaymentRepeatFragment,
    val field: UiFields,
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
    ) {
    }

    /**
     * Is called every time the input text changes
     */
    override fun afterTextChanged(editable: Editable?) {
        val regex = "[\\D]"

        val maxLen = owner.maxLength
        // For the alternative operator codes, the digits are kept whole once the field reaches its
        // maximum length.
        if (PhoneConstants.altOperatorCodes.contains(owner.sumLimit) && editable != null && editable.length == maxLen) {
            // Only the recipient id field updates the service id; other fields are ignored.
            if (field.internalName.equals("inputRecipientID", false)) {
                // All non-digit characters are removed, so for example "+7 (701) 123" becomes
                // "7701123".
                val unformattedNumber = editable.toString().replace(regex.toRegex(), "")
                owner.viewModel.recepientId = unformattedNumber
            }
        } else {
            // For every other operator, the value is taken only when the field is exactly at its
            // maximum length.
            if (editable != null && editable.length == maxLen) {
                if (field.internalName.equals("inputRecipientID", false)) {
                    var unformattedNumber = editable.toString().replace(regex.toRegex(), "")
                    // drops the first digit
                    unformattedNumber = unformattedNumber.substring(1)
                    owner.viewModel.recepientId = unformattedNumber
                }
            } else {
                val unformattedNumber = editable.toString().replace(regex.toRegex(), "")
                // A shorter input clears the recipient id when the recipient is a phone number, so an
                // incomplete number is never submitted.
                if (field.internalName.equals("inputRecipientID", false) && owner.viewModel.isRecepientPhoneNumber) {
                    owner.viewModel.recepientId = ""
                }
            }
        }
    }
}
