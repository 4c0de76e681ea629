/*
 * Watches the phone field and switches the screen between an incomplete and a complete recipient
 * number. A complete number is stored as the recipient without its first digit; the view model
 * then updates the display name and looks up the operator, and the recipient card replaces the
 * contact list. Any other text clears the recipient and restores the contact list or permission
 * prompt. Both paths refilter the fragment's contact adapter by the trimmed text.
 */
package payment.transfer

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class PhoneTextWatcher(val fragment: PhonePaymentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // rawNumber drops only dashes, plus signs, parentheses and spaces, while numberOnly
            // keeps digits alone; both must be 11 long, so text with any other character, such as
            // a letter, fails.
            val rawNumber = s.toString().replace("[-+( )]".toRegex(), "")
            val numberOnly = s.toString().replace("[\\D]".toRegex(), "")
            // A complete number has 11 digits including the leading country digit
            if (numberOnly.length == 11 && rawNumber.length == 11) {
                // The first digit is dropped, so 11 digits such as 7XXXXXXXXXX become the 10-digit
                // recepientId.
                this.fragment.viewModel.recepientId = rawNumber.substring(1)
                val viewModel = this.fragment.viewModel
                viewModel.updateDisplayName(s.toString())
                viewModel.getOperatorByPhone()
                this.fragment.binding.recipientCard.visibility = View.VISIBLE
                this.fragment.binding.recipientInfo.visibility = View.VISIBLE
                this.fragment.binding.rvContacts.visibility = View.GONE
                this.fragment.binding.blockRequestContacts.layoutPhoneContact.visibility = View.GONE
                // The avatar drawable is cleared on both paths, so a previous contact's image does
                // not stay on screen.
                this.fragment.binding.ivAvatar.setImageDrawable(null)
                val adapter = this.fragment.contactsAdapter
                if (adapter != null) {
                    adapter.ContactFilter()
                        .filter(s.toString().trim())
                }
            } else {
                val adapter = this.fragment.contactsAdapter
                if (adapter != null) {
                    adapter.ContactFilter()
                        .filter(s.toString().trim())
                }
                this.fragment.updateLabel()
                this.fragment.binding.avatarContainer.visibility = View.GONE
                // On an incomplete number the recipient and its display name are cleared.
                // updatePermissionViews then decides whether the contact list or the
                // permission prompt comes back.
                this.fragment.viewModel.recepientId = ""
                this.fragment.viewModel.updateDisplayName(clearDisplayName = true)
                this.fragment.binding.recipientCard.visibility = View.GONE
                this.fragment.binding.recipientInfo.visibility = View.GONE
                this.fragment.updatePermissionViews()
                this.fragment.binding.ivAvatar.setImageDrawable(null)
            }
        }
    }
}
