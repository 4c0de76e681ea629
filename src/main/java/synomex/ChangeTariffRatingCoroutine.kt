/*
 * Picks a positive or negative translated key from the tariff-change outcome, fetches rating data
 * for it, and on success shows the rating dialog for CHANGE_TARIFF with the same outcome flag; a
 * failure result is only logged, and any exception is caught and printed so the caller never sees
 * it.
 */
package synomex

import androidx.fragment.app.FragmentManager
import logging.AppLogger
import my.beeline.hub.feature.rating.api.models.RatingData
import app.money.Failure
import app.money.Success
import zalnono.SimAction

suspend fun OrderDialogViewModel.changeTariffRatingCoroutine(success: Boolean, fragmentManager: FragmentManager) {
    try {
        val param =
            if (success)
                stringProvider.translate("nps.channel.tariff_change.positiv")
            else
                stringProvider.translate("nps.channel.tariff_change.negativ")
        val ratingData = ratingUseCase.fetchRating(param)
        if (ratingData is Success<*>) {
            ratingUseCase.showRatingDialog(
                SimAction.CHANGE_TARIFF,
                ratingData.value as RatingData,
                success,
                fragmentManager
            )
        }
        if (ratingData is Failure<*>) {
            AppLogger.log("changeTariffCheckRatingDialog: ${ratingData.message}")
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
