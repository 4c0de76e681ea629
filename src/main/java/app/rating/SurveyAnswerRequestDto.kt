/*
 * Gson body item for one chosen answer; txt, value and custom_value are all non-null strings.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class SurveyAnswerRequestDto(
    @SerializedName("txt") private val txt: String,
    @SerializedName("value") private val value: String,
    @SerializedName("custom_value") private val customValue: String
)
