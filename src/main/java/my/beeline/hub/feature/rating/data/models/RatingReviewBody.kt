/*
 * Gson request body for submitting a rating review: the score is carried as a string, and the
 * chosen quick comments are sent as integer ids, the only field that may be null.
 */
package my.beeline.hub.feature.rating.data.models

import com.google.gson.annotations.SerializedName

data class RatingReviewBody(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("serviceId") val serviceId: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("assessment") val assessment: String,
    @SerializedName("review_template_comment_ids") val reviewTemplateCommentIds: List<Int>?,
    @SerializedName("positive_scenario") val positiveScenario: Boolean
)
