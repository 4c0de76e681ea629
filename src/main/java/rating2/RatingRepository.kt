/*
 * Implements SurveyRepository on top of RatingApi and reads the phone number from preferences for
 * each call. loadSurvey fetches a survey, checks that its id, links, questions and answers are
 * present, and maps the response into RatingData: a root question plus one link per complete link
 * entry, each with its target question and sorted answers. submitAnswer posts the root answer and
 * one child answer as a two-entry payload. Server failures are passed on re-wrapped, but missing
 * data in a success, or a missing child question, throws IllegalStateException.
 */
package rating2

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.rating.SendRatingRequest
import app.rating.SurveyAnswerRequestDto
import app.rating.SurveyQuestionRequestDto
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.SurveyAnswer
import my.beeline.hub.feature.rating.api.models.SurveyLink
import my.beeline.hub.feature.rating.api.models.SurveyQuestion
import rating3.SurveyAnswerComparator

/**
 * Keeps no state of its own beyond the api and preferences it is given.
 */
class RatingRepository(
    private val api: RatingApi,
    private val preferences: Preferences,
) : SurveyRepository {

    override suspend fun submitAnswer(
        lang: String,
        customValue: String?,
        surveyId: String?,
        childQuestion: SurveyQuestion?,
        childAnswer: SurveyAnswer?,
        rootQuestion: SurveyQuestion,
        answerValue: Int
    ): ApiResult<Unit> {
        // A null childQuestion throws instead of returning a failure, so callers must pass one or
        // catch IllegalStateException.
        if (childQuestion != null) {
            // The payload always has two entries, root first and child second. For answerValue 4,
            // the root answer is sent with id and value both "4" and an empty customValue.
            val request = SendRatingRequest(
                survey_platform_lang = lang,
                survey_json = arrayListOf(
                    SurveyQuestionRequestDto(
                        type = rootQuestion.type,
                        id = rootQuestion.id,
                        question = rootQuestion.text,
                        answer = listOf(
                            SurveyAnswerRequestDto(
                                id = answerValue.toString(),
                                value = answerValue.toString(),
                                customValue = "",
                            )
                        )
                    ),
                    SurveyQuestionRequestDto(
                        type = childQuestion.type,
                        id = childQuestion.id,
                        question = childQuestion.text,
                        answer = listOf(
                            childAnswer?.let {
                                // The child answer's text goes into id, and customValue is
                                // attached only here. If childAnswer is null, the answer list
                                // holds a single null element.
                                SurveyAnswerRequestDto(
                                    id = it.text,
                                    value = it.value,
                                    customValue = customValue,
                                )
                            }
                        )
                    )
                )
            )

            // The phone number is read from preferences when the request is sent, not passed in by
            // the caller.
            return api.sendSurvey(
                msisdn = preferences.getPhoneNumber(),
                surveyId = surveyId,
                request = request
            )
        } else {
            throw IllegalStateException("Survey POST data mapping error, variables must not be empty")
        }

    }

    override suspend fun loadSurvey(channel: String?): ApiResult<RatingData> {

        // An empty stored phone number returns Failure2 at once, without any network call.
        if (preferences.getPhoneNumber().isEmpty())
            return Failure2(Throwable("account is empty"))

        // channel is forwarded as given; Retrofit leaves out a query parameter whose value is
        // null.
        val result = api.startSurvey(
            phone = preferences.getPhoneNumber(),
            channel = channel,
        )

        return when (result) {
            is Success -> {
                // Inside with, unqualified names such as lang refer to the response body's
                // properties.
                with(result.value) {
                    val surveyId = result.value.surveyId
                    // All four checks must pass. A success with no survey id, or with empty links,
                    // questions or answers, throws below instead of becoming a failure.
                    if (!surveyId.isNullOrEmpty() &&
                        !result.value.survey?.links.isNullOrEmpty() &&
                        !result.value.survey?.questions.isNullOrEmpty() &&
                        !result.value.survey?.answers.isNullOrEmpty()
                    ) {
                        Success(
                            RatingData(
                                surveyId = surveyId,
                                platformLang = lang ?: "",
                                rootQuestion = result.value.survey?.questions
                                    .orEmpty()
                                    .filter {
                                        // Only questions flagged as root qualify. The first
                                        // complete one becomes rootQuestion with no answers
                                        // attached; if none is complete, rootQuestion is null.
                                        it.isRoot == true
                                    }
                                    .mapNotNull {
                                        return@mapNotNull if (it.id != null &&
                                            it.text != null &&
                                            it.isRoot != null &&
                                            it.type != null
                                        ) {
                                            SurveyQuestion(
                                                id = it.id,
                                                text = it.text,
                                                isRoot = it.isRoot,
                                                type = it.type,
                                                answers = listOf()
                                            )
                                        } else {
                                            null
                                        }
                                    }.firstOrNull(),

                                links = result.value.survey?.links
                                    .orEmpty()
                                    .mapNotNull mapNotNull@{ link ->

                                        return@mapNotNull if (link.targetQid != null && link.cndValue != null) {
                                            // targetQid was already checked for null above, so
                                            // this let always runs.
                                            link.targetQid?.let {

                                                // Example: a link with targetQid "q2" takes the
                                                // first complete question with id "q2" and every
                                                // answer whose questionId is "q2". The link is kept
                                                // even when no such question qualifies, with
                                                // question set to null.
                                                SurveyLink(
                                                    targetQid = link.targetQid,
                                                    cndValue = link.cndValue,
                                                    question = result.value.survey?.questions
                                                        .orEmpty()
                                                        .filter { question ->
                                                            question.id == link.targetQid
                                                        }
                                                        .mapNotNull question@{ question ->
                                                            if (question.id == null ||
                                                                question.text == null ||
                                                                question.isRoot == null ||
                                                                question.type == null
                                                            ) {
                                                                // Questions missing id, text, isRoot or type are
                                                                // skipped before their answers are looked at.
                                                                return@question null
                                                            }

                                                            return@question SurveyQuestion(
                                                                id = question.id,
                                                                text = question.text,
                                                                isRoot = question.isRoot,
                                                                type = question.type,
                                                                answers = result.value.survey?.answers
                                                                    .orEmpty()
                                                                    .filter { answer ->
                                                                        answer.questionId == question.id
                                                                    }
                                                                    .map { answer ->

                                                                        // One incomplete answer drops the whole question
                                                                        if (answer.id == null ||
                                                                            answer.text == null ||
                                                                            answer.value == null ||
                                                                            answer.position == null ||
                                                                            answer.isCustom == null
                                                                        ) {
                                                                            // This returns from the question lambda, not just
                                                                            // from map, so one incomplete answer makes the whole
                                                                            // question null. firstOrNull can then fall back to a
                                                                            // later question with the same id.
                                                                            return@question null
                                                                        }

                                                                        // Complete answers are built here and then ordered
                                                                        // by SurveyAnswerComparator.
                                                                        return@map SurveyAnswer(
                                                                            id = answer.id,
                                                                            text = answer.text,
                                                                            value = answer.value,
                                                                            position = answer.position,
                                                                            isCustom = answer.isCustom
                                                                        )
                                                                    }
                                                                    .sortedWith(SurveyAnswerComparator())
                                                            )
                                                        }.firstOrNull()
                                                )
                                            }

                                        } else {
                                            // Links that lack targetQid or cndValue are dropped
                                            // from the list.
                                            null
                                        }
                                    }

                            )
                        )
                    } else {
                        // This escapes loadSurvey as an exception, so callers get no ApiResult for
                        // incomplete survey data in a successful response.
                        throw IllegalStateException("Survey data mapping error, comments must not be empty")
                    }
                }
            }

            is Failure -> Failure(
                code = result.code,
                message = result.message
            )

            is Failure2 -> Failure2(
                error = result.error
            )
        }
    }
}
