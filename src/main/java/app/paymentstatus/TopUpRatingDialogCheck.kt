/*
 * Fetches rating data for a channel translated from a positive or negative top-up key, then shows
 * the top-up rating dialog when the fetch succeeds and logs its message when it fails. Exceptions
 * are printed and swallowed, so callers never see a failure.
 */
package app.paymentstatus

import androidx.fragment.app.FragmentManager
import app.money.Failure
import app.money.Success
import logging.AppLogger
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.payment.status.PaymentStatusViewModel
import zalnono.SimAction

class TopUpRatingDialogCheck(
    val viewModel: PaymentStatusViewModel,
    val positive: Boolean,
    val fragmentManager: androidx.fragment.app.FragmentManager
) {
    suspend operator fun invoke() {
        try {
            val channel = if (positive) viewModel.translator.translate("nps.channel.balance_payment.positiv") else viewModel.translator.translate("nps.channel.balance_payment.negativ")
            val ratingDataOrError = viewModel.ratingDataHandler.fetchRating(channel)
            // A result that is neither Success nor Failure matches neither check and does nothing.
            when (ratingDataOrError) {
                is Success<*> -> {
                    viewModel.ratingDataHandler.showRatingDialog(SimAction.TOP_UP_BALANCE, ratingDataOrError.value as RatingData, positive, fragmentManager)
                }
            }
            when (ratingDataOrError) {
                is Failure<*> -> {
                    AppLogger.log("topUpCheckRatingDialog: ${ratingDataOrError.message}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
