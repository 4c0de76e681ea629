package app.lifecycle3

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs and sheets: a cancel (back press or a tap outside) also reaches the
 * argument-less [onCancel] that subclasses override.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    open fun onCancel() {}

    /** Hook for subclasses once the dialog's content view is set; the base adds nothing. */
    open fun setupView(view: View) {}
}
