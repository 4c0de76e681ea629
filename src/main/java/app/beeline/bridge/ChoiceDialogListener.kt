/*
 * Writes the tapped list item into the PaymentFragment field named by lastQuery, so lastQuery must
 * be set before the dialog is shown.
 */
package app.beeline.bridge

import android.content.DialogInterface

class ChoiceDialogListener(
    val f: PaymentFragment,
    val items: ArrayList<String>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val inputName: String = f.lastQuery
        val selected: String = items.get(which)
        f.fillField(inputName, selected)
    }
}
