package app.dispatch

import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.devicenumber.DeviceNumberFragment
import app.auth.devicenumber.auth
import ui.buynumber.adapters.CancelButtonViewHolder

/**
 * The click listener of an R8-merged class; kind picks what target is. Kind 1: target is a
 * CancelButtonViewHolder.CancelButtonModel, and a tap runs its cancel action. Kind 2: target is the
 * DeviceNumberFragment whose continue button (ContinueButtonBinder, FOUND state) was tapped; its view
 * model's auth coroutine sends the code and opens the SMS confirmation once the contact number is known.
 */
class NavigationClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as CancelButtonViewHolder.CancelButtonModel).cancelAction?.invoke()
            2 -> {
                val viewModel = (target as DeviceNumberFragment).viewModel
                viewModel.viewModelScope.auth(viewModel)
            }
        }
    }
}
