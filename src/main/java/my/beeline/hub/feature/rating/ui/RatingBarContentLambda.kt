package my.beeline.hub.feature.rating.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.rating.api.models.StarsRating

/**
 * Holds a fixed composable that renders the rating bar.
 */
internal class RatingBarContentLambda {
    companion object {
        // Rating bar shown with zero stars and a no-op callback
        internal val `lambda-1`: @Composable () -> Unit = {
            RatingBarContent({}, StarsRating(0))
        }
    }
}
