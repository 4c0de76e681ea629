/*
 * Routes a click to one of several screen-specific actions, chosen by the integer actionType, and
 * runs it against the receiver after casting the receiver to the type that branch expects. Values
 * 0 to 4 each have their own branch, and any other value falls through to the balance-transfer
 * branch. Nothing is stored between clicks: each call reads the receiver's current fields and view
 * model and acts on them.
 */
package app.bridge

import app.screens3.TransportEvent
import android.view.View
import app.balancetransfer.BalanceTransferFragment
import my.beeline.hub.utils.Event
import events.AnalyticsEvent
import my.beeline.hub.R
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import my.beeline.hub.ui.qr.scanner.QRScannerActivity
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment
import navigation.ShareEvent
import app.payments.QrStatusFragment
import game.ui.start.StartGameFragment
import app.transport.TransportFragment

/**
 * The receiver must be an instance of the type cast in the branch that actionType selects; a
 * mismatch only shows up as a ClassCastException when the view is clicked.
 */
class ClickActions(
  val actionType: Int,
  val receiver: Any
) : View.OnClickListener {

  override fun onClick(v: View?) {
    with(receiver) {
      when (actionType) {
        0 -> (this as QRScannerActivity).onToolbarNavigation()

        1 -> {
          (this as QrStatusFragment)
            .viewModel
            .resultLiveData
            .postValue(Event(Unit))
        }

        2 -> {
          (this as TransportFragment)
            .apply {
              // Finishing comes before logging, but the event is logged even when the fragment has
              // no activity and nothing is finished.
              activity?.finish()
              analytics.value.logEvent(TransportEvent.EXIT_MAIN_PAGE.id)
            }
        }

        // The clicked view is passed on as received, so it may be null.
        3 -> MNPOtpFragment.focusOtpFieldOnClick(this as MNPOtpFragment, v)
        4 -> {
          (this as StartGameFragment).apply {
            userProvider.value.navigate(
              ShareEvent(
                url = "https://short.example/freegame",
                title = getString(R.string.free_game_external_share_title)
              )
            )
            gameRepository.value.tracker.track(AnalyticsEvent("game_share", emptyMap()))
          }
        }

        else -> {
          (this as BalanceTransferFragment).viewModel.run {
            // An order is opened only when both conditions hold; with an empty account or zero
            // steps the click does nothing and logs nothing.
            if (receiverAccount.isNotEmpty() && transferStepsNumber != 0) {
              analyticsTracker.track(AnalyticsEvent("data_transfer_order_create", emptyMap()))
              // The step count goes into the URL as text, e.g. 3 steps becomes transferStepsNumber
              // "3" next to the receiver account.
              router.navigate(
                OrderDialogCommand(
                  url = OrderDialogActivity.buildUrl(
                    "https://short.example/createOrder",
                    "action" to "DATA_TRANSFER",
                    "transferStepsNumber" to transferStepsNumber.toString(),
                    "receiverAccount" to receiverAccount
                  )
                )
              )
            }
          }
        }
      }
    }
  }
}
