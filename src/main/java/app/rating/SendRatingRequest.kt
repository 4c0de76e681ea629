package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The primary constructor is private, so callers cannot build a request with is_completed set to
 * false.
 */
data class SendRatingRequest private constructor(
    @FieldAlias("is_completed") private val isCompleted: Boolean,
    @FieldAlias("lang") private val lang: String,
    @FieldAlias("survey") private val survey: List<SurveyQuestionRequestDto>
) {
    // A sent rating is always marked as completed.
    constructor(lang: String, survey: ArrayList<SurveyQuestionRequestDto>) : this(true, lang, survey)
}
