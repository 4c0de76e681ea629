package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Unlike the response models, every field here is required and non-null.
 */
data class SurveyAnswerRequestDto(
    @FieldAlias("txt") private val txt: String,
    @FieldAlias("value") private val value: String,
    @FieldAlias("custom_value") private val customValue: String
)
