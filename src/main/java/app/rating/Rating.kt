/*
 * Gson model of a survey's questions, answers and links, keyed by SerializedName; every list
 * getter can return null, so callers must check before use.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("questions") private var questions: List<RatingQuestion>?,
    @SerializedName("answers") private var answers: List<RatingAnswer>?,
    @SerializedName("links") private var links: List<RatingLink>?
) {
    fun getAnswers(): List<RatingAnswer>? {
        return answers
    }

    fun getLinks(): List<RatingLink>? {
        return links
    }

    fun getQuestions(): List<RatingQuestion>? {
        return questions
    }
}
