/*
 * A callable object that dismisses the given NoPaymentDialog when invoked.
 */
package app.ui.usages

internal class DismissFunction(
    private val receiver: NoPaymentDialog
) : Function0<Unit> {
    override fun invoke() {
        receiver.dismiss()
    }
}
