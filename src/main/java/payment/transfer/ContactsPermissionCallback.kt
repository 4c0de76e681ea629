package payment.transfer

import androidx.activity.result.ActivityResultCallback

/** The contacts permission answer: once granted the phone book is read; either way the list or the prompt is shown. */
class ContactsPermissionCallback(val fragment: PhonePaymentFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) fragment.viewModel.populateAllContacts()
        fragment.updatePermissionViews()
    }
}
