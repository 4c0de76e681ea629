/*
 * Implements InAppReviewService with the Play review library, requesting a review flow for the
 * given activity.
 */
package my.beeline.hub.review.gms

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory

import review.ReviewFlowListener

import my.beeline.hub.review.shared.InAppReviewService

class GmsInAppReviewService : InAppReviewService {
    override fun showReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // The request completes asynchronously, and ReviewFlowListener receives the result along
        // with the manager and activity.
        request.addOnCompleteListener(ReviewFlowListener(manager, activity))
    }
}
