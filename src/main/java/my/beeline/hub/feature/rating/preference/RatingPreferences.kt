/*
 * Contract for saving a list of rating services and reading it back, possibly as null.
 */
package my.beeline.hub.feature.rating.preference

import my.beeline.hub.feature.rating.api.models.RatingService

interface RatingPreferences {

    fun getRatingScreens(): List<RatingService>?

    fun setRatingScreens(ratingScreens: List<RatingService>)
}
