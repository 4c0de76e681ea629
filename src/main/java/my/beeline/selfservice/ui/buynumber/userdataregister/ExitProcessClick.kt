/*
 * Click handler that forwards each invocation to onFinishProcessClicked and does nothing else.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

private class ExitProcessClick(val onFinishProcessClicked: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onFinishProcessClicked()
    }
}
