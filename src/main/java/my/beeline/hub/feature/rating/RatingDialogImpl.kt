package my.beeline.hub.feature.rating

import androidx.fragment.app.FragmentManager
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.data.RatingRepository

class RatingDialogImpl(private val repository: RatingRepository) : RatingDialogApi {
    override fun showDialog(
        service: RatingService,
        ratingData: RatingData,
        isSuccessFlow: Boolean,
        fragmentManager: FragmentManager
    ) {
        // The dialog's display mode is taken from ratingData, so the caller's data decides between
        // stars and rate buttons.
        RatingDialog.newInstance(
            RatingDialog.Args(
                displayMode = ratingData.displayMode,
                service = service,
                data = ratingData,
                isSuccessFlow = isSuccessFlow
            )
        ).show(fragmentManager, "RatingDialog")
    }

    /**
     * Suspends until the repository has initialized; presumably called before
     * isRatingScreenEnabled or getRatingData is relied on.
     */
    override suspend fun initialize() {
        repository.initialize()
    }

    override fun isRatingScreenEnabled(service: RatingService) =
        repository.isRatingScreenEnabled(service)

    override suspend fun getRatingData(serviceId: Int): ApiResult<RatingData> =
        repository.getRatingData(serviceId)
}
