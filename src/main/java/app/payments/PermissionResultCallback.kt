/*
 * Handles a permission result by branching on requestType. A value of 0 sends the QR payment's
 * transaction id to the fragment's view model, and any other value reloads tickets. A denied
 * permission does nothing.
 */
package app.payments

import androidx.fragment.app.Fragment
import g.a_2
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment

class PermissionResultCallback(private val requestType: Int, private val fragment: Fragment) : a_2<Boolean> {
    override fun a(isGranted: Boolean) {
        when (requestType) {
            0 -> {
                if (isGranted) {
                    // The cast throws if requestType 0 is paired with a fragment of another type.
                    val qrStatusFragment = fragment as QrStatusFragment
                    qrStatusFragment.qrPayModel?.transactionId?.let { transactionId ->
                        qrStatusFragment.viewModel.transactionIdLiveData.postValue(transactionId)
                    }
                }
            }
            else -> {
                if (isGranted) {
                    (fragment as TicketDetailFragment).loadTickets()
                }
            }
        }
    }
}
