/*
 * Callback that RatingViewModel invokes after a send when in-app review is allowed.
 */
package my.beeline.hub.feature.rating

interface RatingDialogShowInApp {
    fun showInAppReview()
}
