package my.beeline.hub.feature.rating.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Survey payload passed to RatingDialog inside its parcelable Args.
 */
@Parcelize
data class RatingData(
    val surveyId: String,
    val language: String,
    val rootQuestion: SurveyQuestion,
    val survey: ArrayList<SurveyLink>,
) : Parcelable
