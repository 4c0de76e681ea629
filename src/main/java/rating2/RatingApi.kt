package rating2

import app.money.ApiResult
import app.rating.RatingResponse
import app.rating.SendRatingRequest
import TJ.a_2
import TJ.f_2
import TJ.o_2
import TJ.s_2
import TJ.t_2

interface RatingApi {

    /**
     * A GET to start a survey for the phone number; a null channel is passed to the
     * query-parameter annotation as is.
     */
    @f_2("mb-backend/api/v2/rating/{phone}/start-survey")
    suspend fun startSurvey(
        @s_2("phone") phone: String,
        @t_2("channel") channel: String?,
    ): ApiResult<RatingResponse>

    /**
     * A POST with the request as the body; the survey UUID comes from startSurvey.
     */
    @o_2("mb-backend/api/v2/rating/{msisdn}/send-survey/{survey_uuid}")
    suspend fun sendSurvey(
        @s_2("msisdn") msisdn: String,
        @s_2("survey_uuid") surveyId: String?,
        @a_2 request: SendRatingRequest,
    ): ApiResult<Unit>
}
