/*
 * Turns a no-argument click into a call of the (Unit) -> Unit scan-again callback by passing Unit.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

class ScanAgainClick(private val scanAgainClicked: (Unit) -> Unit) : () -> Unit {
    override fun invoke() {
        scanAgainClicked.invoke(Unit)
    }

}
