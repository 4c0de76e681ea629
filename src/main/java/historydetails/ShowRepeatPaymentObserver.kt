package historydetails

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsFragment

/**
 * Shows the repeat card only for a payment that can be repeated.
 */
class ShowRepeatPaymentObserver(private val fragment: DorteDorHistoryDetailsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.cardRepeat.isVisible = value
    }
}
