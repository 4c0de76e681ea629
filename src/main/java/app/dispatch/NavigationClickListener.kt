package app.dispatch

import android.view.View
import ui.buynumber.adapters.CancelButtonViewHolder

/**
 * The click listener of an R8-merged class; kind picks what target is. Kind 1: target is a
 * CancelButtonViewHolder.CancelButtonModel, and a tap runs its cancel action.
 * (Kind 2, the continue button of app.auth.devicenumber.ContinueButtonBinder, is not written here.)
 */
class NavigationClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as CancelButtonViewHolder.CancelButtonModel).cancelAction?.invoke()
        }
    }
}
