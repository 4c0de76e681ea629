/*
 * Reacts to the failure flag: a true value shows a titled dialog built from the
 * suspicious_activity and suspicious_message strings, then clears the flag on the payments
 * component; false values do nothing.
 */
package app.header.ui

import app.R
import app.phone.showTitledDialog
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorToastCollector(
    private val fragment: SimplyMainFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(isError: Boolean) {
        if (isError) {
            showTitledDialog(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.suspicious_activity),
                message = fragment.getString(R.string.suspicious_message),
            )
            // Dismissing after the dialog resets the failure state so the same failure is not
            // shown again.
            fragment.pricePlanPaymentHolder.myPaymentsComponent.dismissFailure()
        }
    }
}
