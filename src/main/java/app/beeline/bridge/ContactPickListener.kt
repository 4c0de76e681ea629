/*
 * Starts contact picking for one field of the PaymentFragment. Without the contacts permission it
 * shows the permission dialog built around the fragment's contactPicker. With the permission it
 * launches the system contact picker for a result with request code 102. Either way it then
 * records the field's internal name in lastQuery, which ChoiceDialogListener reads to choose the
 * field it fills.
 */
package app.beeline.bridge

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.view.View
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import androidx.core.content.ContextCompat
import my.beeline.hub.data.models.velviVia.service.UiFields

class ContactPickListener(
    val f: PaymentFragment,
    val field: UiFields,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = f.activity
        // With no attached activity, neither the permission dialog nor the picker appears.
        if (activity != null) {
            val res: Int = ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS")
            if (res != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogFactory.getPermissionDialog(
                    f.contactPicker,
                    f.requireActivity(),
                    "android.permission.READ_CONTACTS"
                )
            } else {
                val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                f.startActivityForResult(pickContactIntent, 102)
            }
        }
        // This runs in every branch, even with no activity or no permission, so lastQuery always
        // names the field whose button was tapped last.
        f.lastQuery = field.internalName.toString()
    }
}
