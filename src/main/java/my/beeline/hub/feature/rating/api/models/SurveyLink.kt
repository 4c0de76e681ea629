/*
 * Parcelable link joining a target question id and a values string to a SurveyQuestion.
 */
package my.beeline.hub.feature.rating.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyLink(
    val targetQuestionId: Long,
    val values: String,
    val question: SurveyQuestion
) : Parcelable
