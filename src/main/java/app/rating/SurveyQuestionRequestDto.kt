/*
 * Gson body item for one answered question, nesting its answers under the answers key beside id,
 * txt and type.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class SurveyQuestionRequestDto(
    @SerializedName("id") private val id: Long,
    @SerializedName("txt") private val txt: String,
    @SerializedName("type") private val type: Int,
    @SerializedName("answers") private val answers: List<SurveyAnswerRequestDto>
)
