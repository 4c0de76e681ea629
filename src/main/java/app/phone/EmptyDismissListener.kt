package app.phone

import android.content.DialogInterface

/**
 * Dismiss listener of the titled dialog: nothing follows its closing.
 */
class EmptyDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
