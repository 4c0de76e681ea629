/*
 * Handles a dialog's outcome: only the "send_gb_ok" deep link makes the fragment's router open the
 * balance transfer screen.
 */
package my.beeline.hub.ui.usages

import balancetransfer.BalanceTransferScreen
import my.beeline.hub.ui.dialog.DialogListener

class BalanceTransferDialogListener(private val fragment: PricePlanUsagesFragment) : DialogListener {
    override fun onResult(deepLink: String) {
        if (deepLink == "send_gb_ok") {
            fragment.router.navigateTo(BalanceTransferScreen(null))
        }
    }

    /**
     * Cancelling does nothing, so navigation stays unchanged.
     */
    override fun onCancel() {
    }
}
