/*
 * Implements the rating repository on top of RatingApi and uses the stored phone number from
 * Preferences as the account for each request. initialize fetches the services that can be rated
 * and caches them in RatingPreferences. isRatingScreenEnabled answers only from that cache, so it
 * stays false until initialize has succeeded once. getRatingData and sendRatingData pass through
 * to the API, with DTOs mapped to domain models.
 */
package my.beeline.hub.feature.rating.data

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.data.mapper.RatingDataMapper
import my.beeline.hub.feature.rating.data.mapper.RatingServiceMapper
import my.beeline.hub.feature.rating.data.models.RatingReviewBody
import my.beeline.hub.feature.rating.preference.RatingPreferences

internal class RatingRepositoryImpl(
    private val api: RatingApi,
    private val preferences: Preferences,
    private val ratingPreferences: RatingPreferences
) : RatingRepository {

    override suspend fun getRatingData(serviceId: Int): ApiResult<RatingData> {
        val result = api.getRatingData(preferences.phoneNumber, serviceId)
        // Each ApiResult variant is rebuilt so the result can carry RatingData instead of the DTO.
        // Errors keep their code and message, and exceptions keep their cause.
        return when (result) {
            is ApiError -> ApiError(result.code, result.message)
            is ApiException -> ApiException(result.e)
            is ApiSuccess -> ApiSuccess(RatingDataMapper.map(result.data))
        }
    }

    override suspend fun initialize() {
        val result = api.getRatingServices(preferences.phoneNumber)
        when (result) {
            is ApiError -> ApiError(result.code, result.message)
            is ApiException -> ApiException(result.e)
            is ApiSuccess -> {
                // Each service DTO is mapped to its domain value. This list is what gets cached
                // below.
                val ratingScreens = result.data.map(RatingServiceMapper::map)
                ApiSuccess(ratingScreens)
            }
        }.also {
            // Only a successful response overwrites the cached list. An error or exception leaves
            // the earlier list in place and is not reported to the caller.
            when (it) {
                is ApiSuccess -> ratingPreferences.setRatingScreens(it.data)
                else -> Unit
            }
        }
    }

    override fun isRatingScreenEnabled(service: RatingService): Boolean {
        // Matching is by integer id. A null cache, meaning nothing has been stored yet, gives
        // false.
        return ratingPreferences.getRatingScreens()?.any {
            with(RatingService) { it.getServiceId() == service.getServiceId() }
        } ?: false
    }

    override suspend fun sendRatingData(
        serviceId: String,
        rating: String,
        comment: String,
        reviewTemplateCommentIds: List<Int>?,
        positiveScenario: Boolean
    ) {
        // The phone number goes into both the body and the path.
        val body = RatingReviewBody(
            phoneNumber = preferences.phoneNumber,
            serviceId = serviceId,
            comment = comment,
            assessment = rating,
            reviewTemplateCommentIds = reviewTemplateCommentIds,
            positiveScenario = positiveScenario
        )
        // Nothing is returned to the caller, so a success is not confirmed here.
        api.sendRatingReview(
            request = body,
            account = preferences.phoneNumber
        )
    }
}
