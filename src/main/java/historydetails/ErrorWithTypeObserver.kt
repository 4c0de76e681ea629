package historydetails

import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

/**
 * Hands a typed error of the details screen to the exception handler once.
 */
class ErrorWithTypeObserver(private val fragment: DorteDorHistoryDetailsFragment) : Observer<Event<ErrorType>> {
    override fun onChanged(value: Event<ErrorType>) {
        val context = fragment.context ?: return
        value.getContentIfNotHandled()?.let { fragment.exceptionHandler.handleErrorType(context, it) }
    }
}
