package app.paymentstatus

import androidx.fragment.app.FragmentManager
import app.money.Failure
import app.money.Success
import logging.AppLogger
import my.beeline.hub.payment.status.PaymentStatusViewModel
import zalnono.SimAction

class TopUpRatingDialogCheck(
    val viewModel: PaymentStatusViewModel,
    val positive: Boolean,
    val fragmentManager: androidx.fragment.app.FragmentManager
) {
    suspend operator fun invoke() {
        try {
            // The channel key depends on positive, so the two outcomes fetch separate rating
            // configurations.
            val channel = if (positive) viewModel.analytics.translate("nps.channel.balance_payment.positiv") else viewModel.analytics.translate("nps.channel.balance_payment.negativ")
            val ratingDataOrError = viewModel.resources.fetchRating(channel)
            // Only Success opens the dialog; Failure is just logged, and any other result does
            // nothing.
            when (ratingDataOrError) {
                is Success<*> -> {
                    viewModel.resources.showRatingDialog(SimAction.TOP_UP_BALANCE, ratingDataOrError.value, positive, fragmentManager)
                }
            }
            when (ratingDataOrError) {
                is Failure<*> -> {
                    AppLogger.log("topUpCheckRatingDialog: ${ratingDataOrError.message}")
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so a rating problem never propagates to the
            // payment status screen.
            e.printStackTrace()
        }
    }
}
