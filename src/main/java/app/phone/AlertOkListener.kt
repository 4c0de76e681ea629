package app.phone

import android.content.DialogInterface

/**
 * OK button of the plain alert dialog: closes the dialog, which then runs its dismiss listener.
 */
class AlertOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
