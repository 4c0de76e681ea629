package rating2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import my.beeline.hub.feature.rating.OnSendClickedCoroutine;
import my.beeline.hub.feature.rating.api.models.SurveyAnswer;
import my.beeline.hub.feature.rating.api.models.SurveyQuestion;

/**
 * Provides load/submit operations for rating surveys.
 */
public interface RatingDataSource {
    /**
     * Loads rating data.
     *
     * @param continuation Coroutine continuation.
     */
    Object getRatingData(String objectId, ContinuationImpl continuation);

    /**
     * Submits an answer to a survey question.
     *
     * @param continuation Coroutine continuation.
     */
    Object submitAnswer(
            String objectId,
            String surveyId,
            String address,
            SurveyQuestion question,
            SurveyAnswer selectedScore,
            SurveyQuestion nextQuestion,
            int nextQuestionScore,
            OnSendClickedCoroutine continuation
    );
}
