/*
 * Gson request body for a submitted survey: the private primary constructor fixes is_completed, so
 * callers supply only lang and the list of question entries.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class SendRatingRequest private constructor(
    @SerializedName("is_completed") private val isCompleted: Boolean,
    @SerializedName("lang") private val lang: String,
    @SerializedName("survey") private val survey: List<SurveyQuestionRequestDto>
) {
    // A sent rating is always marked as completed.
    constructor(lang: String, survey: ArrayList<SurveyQuestionRequestDto>) : this(true, lang, survey)
}
