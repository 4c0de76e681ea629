package my.beeline.hub.ui.auth.forgot_password.info

import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event

/**
 * Hands a failed e-mail request to the fragment's exception handler, once per event.
 */
internal class ErrorEventFunction(
    private val fragment: RestorePasswordInfoFragment
) : Observer<Event<Exception>> {
    override fun onChanged(value: Event<Exception>) {
        value.getContentIfNotHandled()?.let { fragment.exceptionHandler.handle(fragment.requireContext(), it) }
    }
}
