package listeners

import android.view.View
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.main.dashboard.viewholders.SpecialOfferViewHolder

/**
 * Click on the "details" button of the dashboard special offers block: reports the block's title
 * and opens the block's details link through the holder's router, as the offer cards do.
 */
class SpecialOfferDetailsClickListener(
    private val holder: SpecialOfferViewHolder,
    private val model: SpecialOfferViewHolder.SpecialOfferModel,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = model.detailsAction?.url
        if (url.isNullOrEmpty()) return
        holder.dashboardAnalytics.specialOffer(model.title.orEmpty())
        holder.router.navigateTo(DeepLinkScreen(url, null))
    }
}
