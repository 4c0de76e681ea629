package app.phone

import android.content.DialogInterface

/**
 * OK button of the titled dialog: closes the dialog.
 */
class TitledOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
