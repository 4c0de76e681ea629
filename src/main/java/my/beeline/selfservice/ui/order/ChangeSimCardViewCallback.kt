/*
 * Callbacks a change-SIM form uses to report button taps and each IMSI edit.
 */
package my.beeline.selfservice.ui.order

interface ChangeSimCardViewCallback {
    fun onChangeSimClicked()
    fun onOpenSimCardScannerClicked()
    fun onImsiChanged(imsi: String)
}
