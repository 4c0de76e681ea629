/*
 * Declares the rating dialog's entry points: initialize, check whether rating is enabled for a
 * service, load RatingData by service id, and show the dialog through a FragmentManager.
 */
package my.beeline.hub.feature.rating.api

import androidx.fragment.app.FragmentManager
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingService

interface RatingDialogApi {

    suspend fun initialize()

    fun isRatingScreenEnabled(service: RatingService): Boolean

    suspend fun getRatingData(serviceId: Int): ApiResult<RatingData>

    fun showDialog(
        service: RatingService,
        ratingData: RatingData,
        isSuccessFlow: Boolean,
        fragmentManager: FragmentManager
    )
}
