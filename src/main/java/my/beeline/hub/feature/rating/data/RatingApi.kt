package my.beeline.hub.feature.rating.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.rating.data.models.RatingDataDto
import my.beeline.hub.feature.rating.data.models.RatingReviewBody
import my.beeline.hub.feature.rating.data.models.RatingServiceDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint is keyed by the subscriber phone number in the path.
 */
interface RatingApi {
    /**
     * Запросить данные для отображения в отзыве
     *
     * @param account номер телефона абонента
     */
    @GET("mb-backend/api/v1/rating/{account}/meta-data")
    suspend fun getRatingData(
        @Path("account") account: String,
        @Query("serviceId") serviceId: Int
    ): ApiResult<RatingDataDto>

    /**
     * Отправить отзыв об услуге
     *
     * @param account номер телефона абонента
     */
    @POST("mb-backend/api/v1/rating/{account}/review")
    suspend fun sendRatingReview(
        @Body request: RatingReviewBody,
        @Path("account") account: String
    )

    /**
     * Список услуг для отзыва
     *
     * @param account номер телефона абонента
     */
    @GET("mb-backend/api/v1/rating/{account}/services")
    suspend fun getRatingServices(
        @Path("account") account: String
    ): ApiResult<List<RatingServiceDto>>
}
