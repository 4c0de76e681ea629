/*
 * When the permission result comes back granted, opens the system contact picker from the fragment
 * under request code 102; a denial does nothing.
 */
package app.beeline.bridge

import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultCallback

class ContactPickerCallback(val fragment: PaymentFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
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
