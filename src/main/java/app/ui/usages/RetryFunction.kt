/*
 * A callable object that, when invoked, navigates through the dialog's Router to a new
 * PaymentActivityConfig.
 */
package app.ui.usages

import payment3.PaymentActivityConfig

internal class RetryFunction(
    private val receiver: NoPaymentDialog
) : Function0<Unit> {
    override fun invoke() {
        receiver.navigator.navigate(
            PaymentActivityConfig()
        )
    }
}
