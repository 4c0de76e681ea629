/*
 * Dismisses the AlertDialog held in the shared Ref when the negative button is clicked and ignores
 * other buttons, so the Ref must hold the dialog before that click.
 */
package app.beeline.bridge

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DialogCancelListener(
    val dialogRef: Ref.ObjectRef<AlertDialog?>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialogRef.element!!.dismiss()
            }
        }
    }
}
