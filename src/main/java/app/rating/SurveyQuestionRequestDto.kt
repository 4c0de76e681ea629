package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Submitted question with its chosen answers; all fields are required and non-null.
 */
data class SurveyQuestionRequestDto(
    @FieldAlias("id") private val id: Long,
    @FieldAlias("txt") private val txt: String,
    @FieldAlias("type") private val type: Int,
    @FieldAlias("answers") private val answers: List<SurveyAnswerRequestDto>
)
