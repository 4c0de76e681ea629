/*
 * Holds a chosen star count, where only a 4 or a 5 counts as showable in the app. The default of 0
 * does not.
 */
package my.beeline.hub.feature.rating.api.models

data class StarsRating(
    val selectedRating: Int = 0,
) {
    companion object {
        const val RATING_STARTS_WITH = 1
        const val OVERALL_RATING_SCALE = 5
        const val NEGATIVE_RATING_THRESHOLD = 3
    }

    val isCanShowInApp: Boolean
        get() = selectedRating > NEGATIVE_RATING_THRESHOLD
}
