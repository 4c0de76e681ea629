/*
 * Implements RatingDataHandler by loading rating data through the delegate component and showing
 * it in a RatingDialog.
 */
package my.beeline.hub.feature.rating

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import my.beeline.hub.feature.rating.api.models.RatingData
import rating.RatingDataHandler
import app.partners.otp.B2BRoamingDetailsComponent
import zalnono.SimAction

class RatingDialogLauncher(
    private val delegate: B2BRoamingDetailsComponent,
) : RatingDataHandler {

    override suspend fun fetchRating(id: String): RatingData {
        return delegate.loadRating(id)
    }

    override fun showRatingDialog(
        service: SimAction,
        ratingData: RatingData,
        isSuccessFlow: Boolean,
        manager: FragmentManager,
    ) {
        val args = RatingDialog.Args(
            service = service,
            data = ratingData,
            isSuccessFlow = isSuccessFlow,
        )
        // Built directly rather than through newInstance, so this "args_rating" key must match the
        // one RatingDialog reads.
        val dialog = RatingDialog().apply {
            arguments = bundleOf("args_rating" to args)
        }
        // The "RatingDialog" tag identifies the shown fragment within the manager.
        dialog.show(manager, "RatingDialog")
    }
}
