package oo

import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.myqr.MyQRFragment
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

/**
 * MyQRFragment's observer of typed errors (failed sign-in, screenshot or share file): the
 * progress is dropped and the error goes to the screen's exception handler.
 */
class ErrorWithTypeHandler(private val fragment: MyQRFragment) : Observer<Event<ErrorType>> {
    override fun onChanged(value: Event<ErrorType>) {
        value.getContentIfNotHandled()?.let { errorType ->
            fragment.viewModel.progress.set(false)
            val context = fragment.context ?: return
            fragment.exceptionHandler.handleErrorType(context, errorType)
        }
    }
}
