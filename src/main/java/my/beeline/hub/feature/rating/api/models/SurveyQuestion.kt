/*
 * A parcelable survey question with its text, root flag, integer type and SurveyAnswer options.
 */
package my.beeline.hub.feature.rating.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyQuestion(
    val id: Long,
    val text: String,
    val isRoot: Boolean,
    val type: Int,
    val answers: List<SurveyAnswer>
) : Parcelable
