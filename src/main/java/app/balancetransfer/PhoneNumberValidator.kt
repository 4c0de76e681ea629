/*
 * Handles a selection from a list. A ContactModel whose phone normalizes to a blank KZT number
 * posts INCORRECT_NUMBER_FORMAT to numberValidation. Any other contact is posted to
 * contactSelection.
 */
package app.balancetransfer

import my.beeline.hub.data.models.velviVia.ContactModel
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.TransferResult
import app.selection.BaseSelectionCallback
import my.beeline.hub.utils.StringUtils

internal class PhoneNumberValidator(val viewModel: BalanceTransferFragment) :
    BaseSelectionCallback() {
    override fun onSelected(selected: Any) {
        // The safe cast gives null for anything that is not a ContactModel, so such selections
        // post nothing.
        val selectedContact: ContactModel? = selected as? ContactModel

        if (selectedContact != null) {
            val viewModelContact = viewModel.contactsViewModel
            when {
                // A blank result after normalization marks the number as unusable.
                StringUtils.isBlank(PaymentFormatter.normalizePhone(selectedContact.phone, CountryCode.KZT)) ->
                    viewModelContact.numberValidation.postValue(
                        Event(
                            TransferResult.INCORRECT_NUMBER_FORMAT
                        )
                    )
                else -> {
                    viewModelContact.contactSelection.postValue(Event(selectedContact))
                }
            }
        }
    }
}
