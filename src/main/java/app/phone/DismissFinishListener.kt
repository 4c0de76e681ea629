package app.phone

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

/**
 * Dismiss listener that optionally finishes an Activity.
 *
 * @param context       The context (should be an Activity)
 * @param finishOnDismiss Whether to call finish() on dismiss
 */
class DismissFinishListener(
    private val context: Context,
    private val finishOnDismiss: Boolean
) : DialogInterface.OnDismissListener {
    /**
     * When finishOnDismiss is true, a context that is not an Activity throws ClassCastException.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        if (finishOnDismiss) {
            (context as Activity).finish()
        }
    }
}
