/*
 * Connects the rating feature's two entry interfaces to RatingRepository and RatingDialog. The
 * data calls (initialize, isRatingScreenEnabled, getRatingData) go straight to the repository and
 * return its results unchanged. showDialog builds RatingDialog.Args from the service, the display
 * mode carried in the rating data and the success flag, then shows a new dialog. The
 * RatingDataHandler methods adapt other types onto these calls: a SimAction becomes a
 * RatingService by enum name, and an ApiResult becomes the Success or Failure type.
 */
package my.beeline.hub.feature.rating

import androidx.fragment.app.FragmentManager
import app.money.Failure
import app.money.Success
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.data.RatingRepository
import rating.RatingDataHandler
import zalnono.SimAction

class RatingDialogImpl(private val repository: RatingRepository) : RatingDialogApi, RatingDataHandler {
    override fun showDialog(
        service: RatingService,
        ratingData: RatingData,
        isSuccessFlow: Boolean,
        fragmentManager: FragmentManager
    ) {
        // A new dialog instance is created on each call and added under the tag "RatingDialog".
        // Nothing here checks whether one is already showing under that tag.
        RatingDialog.newInstance(
            RatingDialog.Args(
                displayMode = ratingData.displayMode,
                service = service,
                data = ratingData,
                isSuccessFlow = isSuccessFlow
            )
        ).show(fragmentManager, "RatingDialog")
    }

    override suspend fun initialize() {
        repository.initialize()
    }

    override fun isRatingScreenEnabled(service: RatingService) =
        repository.isRatingScreenEnabled(service)

    override suspend fun getRatingData(serviceId: Int): ApiResult<RatingData> =
        repository.getRatingData(serviceId)

    // As a RatingDataHandler (the payment status screen's rating check): the service of the
    // SimAction of the same name, and the rating data of the service whose id the channel key holds,
    // as the Success or Failure that check reads.
    override fun showRatingDialog(simAction: SimAction, ratingData: RatingData, forceShow: Boolean, fragmentManager: FragmentManager) =
        showDialog(RatingService.valueOf(simAction.name), ratingData, forceShow, fragmentManager)

    /**
     * A key that is not an integer becomes service id 0, so "12" asks for 12 and "abc" asks for 0.
     * An ApiError keeps its code and message. An ApiException has no code, so its Failure gets
     * code 0 and the exception's message.
     */
    override suspend fun fetchRating(key: String): Any =
        when (val result = getRatingData(key.toIntOrNull() ?: 0)) {
            is ApiSuccess -> Success(result.data)
            is ApiError -> Failure<RatingData>(result.code, result.message)
            is ApiException -> Failure<RatingData>(0, result.e.message)
        }
}
