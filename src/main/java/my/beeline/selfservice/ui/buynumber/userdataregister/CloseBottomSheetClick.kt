/*
 * Click handler that forwards each invocation to onCloseBottomSheet and does nothing else.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

private class CloseBottomSheetClick(val onCloseBottomSheet: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onCloseBottomSheet()
    }
}
