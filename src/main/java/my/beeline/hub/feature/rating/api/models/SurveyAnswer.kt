/*
 * A parcelable survey answer option with its display text, submitted value, position and custom
 * flag.
 */
package my.beeline.hub.feature.rating.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyAnswer(
    val id: Long,
    val text: String,
    val value: String,
    val position: Int,
    val isCustom: Boolean
) : Parcelable
