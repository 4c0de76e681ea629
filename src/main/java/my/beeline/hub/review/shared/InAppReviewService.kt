/*
 * Lets callers ask for an in-app review from an activity without naming a store library.
 */
package my.beeline.hub.review.shared

import android.app.Activity

interface InAppReviewService {
    fun showReview(activity: Activity)
}
