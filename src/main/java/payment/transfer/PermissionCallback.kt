/*
 * Handles a permission result that arrives as a Boolean. When it is true, it hides the error,
 * progress and placeholder views, shows the contact list and asks the view model to load contacts;
 * when it is false, nothing happens.
 */
package payment.transfer

import androidx.core.view.isVisible
import app.result.ResultCallback

class PermissionCallback(
    val owner: PhonePaymentFragment,
) : ResultCallback {

    override fun onPermissionResult(result: Any) {
        val isGranted = result as Boolean
        if (isGranted) owner.binding.apply {
            contactsLoadError.isVisible = false
            contactsSearchProgress.isVisible = false
            contactPlaceholder.contactPlaceholderGroup.isVisible = false
            contactsList.isVisible = true
        }.also { owner.viewModel.loadContacts() }
    }
}
