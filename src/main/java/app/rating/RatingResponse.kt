package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Survey together with its language and id; any of the three may be null.
 */
data class RatingResponse(
    @FieldAlias("survey") private var survey: Rating?,
    @FieldAlias("lang") private var lang: String?,
    @FieldAlias("surveyId") private var surveyId: String?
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
