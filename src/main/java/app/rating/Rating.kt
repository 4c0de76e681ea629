package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Survey definition. Every list may be null when its field is absent, so callers must handle null
 * as well as empty.
 */
data class Rating(
    @FieldAlias("questions") private var questions: List<RatingQuestion>?,
    @FieldAlias("answers") private var answers: List<RatingAnswer>?,
    @FieldAlias("links") private var links: List<RatingLink>?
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
