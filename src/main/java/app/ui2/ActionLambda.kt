/*
 * Acts as a no-argument callback whose behaviour is fixed by the kind given at construction. Each
 * branch casts target to the type it needs, so a target of the wrong type throws
 * ClassCastException only when invoked. Kind 0 returns a Boolean, kinds 1 to 6 run screen actions
 * such as dismissing, navigating or releasing a player, and every other kind sets up a QR reader
 * on a fragment.
 */
package app.ui2

import android.content.Intent
import my.beeline.hub.feature.newsfeed.presentation.NewsFeedWebViewActivity
import my.beeline.hub.ui.borrowmoney.BorrowMoneyActivity
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment
import app.hitter.ui.HitterViewModel
import accountdialog.AccountsDialogBottomSheet
import attachinfo.WalletAttachInfoBottomSheet
import my.beeline.hub.ui.borrowmoney.RechargeMethodDialog
import addaccount.AddAccountScreen
import app.auth4.SmsConfirmViewModel

class ActionLambda(
    private val kind: Int,
    private val target: Any
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {

        0 -> {
            val popup = target as PopupPositionState
            // True only when both the parent bounds and the content size are known.
            popup.parentBounds != null && popup.popupContentSize != null
        }

        1 -> {
            val dialog = target as AccountsDialogBottomSheet
            dialog.viewModel.analytics.trackEvent("B2B_mobile_multiaccount_request_sent", emptyMap())
            dialog.routerLazy.value.navigateTo(AddAccountScreen())
            dialog.dismiss()
        }

        2 -> {
            val sheet = target as WalletAttachInfoBottomSheet
            // The confirm listener runs after the sheet is dismissed, and the branch returns Unit
            // rather than the listener's result.
            sheet.dismiss()
            sheet.onConfirmListener.invoke()
            Unit
        }

        3 -> {
            val viewModel = target as HitterViewModel
            viewModel.player.release()
            // Only isPlaying changes; the rest of the state is copied as is.
            viewModel.state.value = viewModel.state.value.copy(isPlaying = false)
        }

        4 -> {
            (target as NewsFeedWebViewActivity).finish()
        }

        5 -> {
            (target as SmsConfirmViewModel).navigator.back()
            Unit
        }

        6 -> {
            val dialog = target as RechargeMethodDialog
            dialog.borrowMoneyAnalytics.borrowMoneyRechargeClick()
            // The fix-dashboard event is sent in addition to the general recharge event, never
            // instead of it.
            if (dialog.isFromFixDashboard) dialog.borrowMoneyAnalytics.fixBorrowMoneyRechargeClick()
            dialog.startActivity(Intent(dialog.requireContext(), BorrowMoneyActivity::class.java))
            dialog.dismiss()
        }

        else -> {
            val fragment = target as MNPQRScannerFragment
            MNPQRScannerFragment.setupQrReader(fragment)
        }
    }
}
