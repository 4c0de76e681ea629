package my.beeline.hub.feature.rating.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.rating.api.models.RatingStatus

/**
 * Holds a fixed composable that renders the rate buttons.
 */
internal class RateButtonsContentLambda {
    companion object {
        // Rate buttons shown with an undefined status and a no-op callback
        internal val `lambda-1`: @Composable () -> Unit = {
            RateButtonsContent(RatingStatus.UNDEFINED, {})
        }
    }
}
