/*
 * Gson model of the top-level survey reply, wrapping the Rating survey body with its lang and
 * surveyId strings; all three getters can return null.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RatingResponse(
    @SerializedName("survey") private var survey: Rating?,
    @SerializedName("lang") private var lang: String?,
    @SerializedName("surveyId") private var surveyId: String?
) {
    fun getLang(): String? {
        return lang
    }

    fun getSurvey(): Rating? {
        return survey
    }

    fun getSurveyId(): String? {
        return surveyId
    }
}
