package app.beeline.bridge

import android.content.Intent
import android.provider.ContactsContract
import results.ResultCallback

class ContactPickerCallback(val fragment: PaymentFragment) : ResultCallback<Boolean> {

    /**
     * A denied permission does nothing; request code 102 marks the picked contact result.
     */
    override fun onResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.startActivityForResult(
                ContactsContract.Contacts.CONTENT_URI.let {
                    Intent(Intent.ACTION_PICK, it)
                },
                102
            )
        }
    }
}
