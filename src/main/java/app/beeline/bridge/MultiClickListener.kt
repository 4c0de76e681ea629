package app.beeline.bridge

import android.view.View
import app.invoice.InvoiceFragment
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.ui.roaming.countries.CountriesButtonViewHolder
import app.ui.offers.ServiceOneTimeViewHolder
import ui.usersettings.UserSettingsBottomSheet
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactFragment
import servicestatus.ServiceStatusFragment

/**
 * Target is Any because some kinds bind view holders or models rather than fragments; each branch
 * casts target to its own type.
 */
class MultiClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as PaymentFragment).selectChip(view)
            1 -> (target as CountriesButtonViewHolder.CountriesButtonModel).onCountriesButtonClick()
            2 -> {
                val holder = target as ServiceOneTimeViewHolder
                holder.router.value.navigateTo(holder.screenFactory.value.createScreen(null))
            }
            3 -> {
                val f = target as InvoiceFragment
                val m = f.viewModel
                val noCom = m.amount
                val comm = m.commission
                val totalSum = comm + noCom
                val minComm = m.utilityItem?.balance
                val minSum = m.utilityItem?.minValue
                val maxSum = m.utilityItem?.maxValue
                // Order matters: the balance checks run before the min and max sum checks, so an
                // amount that fails both reports the balance result.
                val res = when {
                    minComm != null && totalSum >= minComm -> TransferResult.INSUFFICIENT_SUM
                    // With integral sums, totalSum + 1 > minComm here means totalSum equals
                    // minComm - 1, since larger totals were caught above; with balance 100, a
                    // total of 99 lands here.
                    minComm != null && totalSum + 1 > minComm -> TransferResult.MINIMUM_BALANCE_REMAINDER
                    minSum != null && noCom < minSum -> TransferResult.MIN_SUM
                    maxSum != null && noCom > maxSum -> TransferResult.MAX_SUM
                    else -> TransferResult.SUCCESS
                }
                if (res == TransferResult.SUCCESS) {
                    m.confirmData.postValue(Event(ServiceFormData().also {
                        it.amount = m.amount.toString()
                        it.commission = m.commission.toString()
                        // totalSum is taken from the view model, not the local comm + noCom used
                        // for validation above.
                        it.totalSum = m.totalSum.toString()
                        it.serviceId = m.serviceId
                    }))
                } else {
                    m.validationResult.postValue(Event(res))
                }
            }
            4 -> (target as UserSettingsBottomSheet).dismiss()
            5 -> {
                val vm = (target as ServiceStatusFragment).viewModel
                vm.preferences.needRefreshDashboard = true
                vm.refreshEvent.postValue(Event(Unit))
            }
            6 -> (target as TransportPaymentFragment).openQrScanner()
            7 -> CancelPurchaseDialog.onYesClicked(target as CancelPurchaseDialog, view)
            else -> MNPUserContactFragment.onContinueClick(target as MNPUserContactFragment, view)
        }
    }
}
