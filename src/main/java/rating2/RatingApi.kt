/*
 * Declares two Retrofit suspend endpoints that return ApiResult. The GET starts a survey for a
 * phone number and an optional channel query. The POST sends survey answers for a number and
 * survey uuid, with the request as the JSON body.
 */
package rating2

import app.money.ApiResult
import app.rating.RatingResponse
import app.rating.SendRatingRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingApi {

    @GET("mb-backend/api/v2/rating/{phone}/start-survey")
    suspend fun startSurvey(
        @Path("phone") phone: String,
        @Query("channel") channel: String?,
    ): ApiResult<RatingResponse>

    @POST("mb-backend/api/v2/rating/{msisdn}/send-survey/{survey_uuid}")
    suspend fun sendSurvey(
        @Path("msisdn") msisdn: String,
        @Path("survey_uuid") surveyId: String?,
        @Body request: SendRatingRequest,
    ): ApiResult<Unit>
}
