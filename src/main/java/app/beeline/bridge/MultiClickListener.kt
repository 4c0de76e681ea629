package app.beeline.bridge

import android.view.View
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaFragment
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceFragment
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.ui.roaming.countries.CountriesButtonViewHolder
import app.ui.offers.ServiceOneTimeViewHolder
import ui.usersettings.UserSettingsBottomSheet
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactFragment
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaFragment

/**
 * Target is Any because some kinds bind view holders or models rather than fragments; each branch
 * casts target to its own type.
 */
class MultiClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ServiceVelviViaFragment).handleSelectedComment(view)
            1 -> (target as CountriesButtonViewHolder.CountriesButtonModel).onCountriesButtonClick()
            2 -> {
                val holder = target as ServiceOneTimeViewHolder
                holder.usageRepository.value.navigateTo(holder.tariffRepository.create(null))
            }
            // The invoice screen's continue button: the view model checks the balance, the minimum
            // and the maximum sum, then posts the confirm page or the error type.
            3 -> (target as InvoiceFragment).viewModel.onContinueClick()
            4 -> (target as UserSettingsBottomSheet).dismiss()
            // Flags the dashboard for refresh and closes the status screen.
            5 -> (target as ServiceStatusVelviViaFragment).viewModel.onReturnClick()
            6 -> (target as TransportPaymentFragment).openQrScanner()
            7 -> CancelPurchaseDialog.onYesClicked(target as CancelPurchaseDialog, view)
            else -> MNPUserContactFragment.onContinueClick(target as MNPUserContactFragment, view)
        }
    }
}
