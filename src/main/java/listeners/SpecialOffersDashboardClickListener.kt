package listeners

import android.view.View
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.main.dashboard.models.SpecialOffersDashboardV2Model
import my.beeline.hub.ui.main.dashboard.viewholders.SpecialOffersDashboardV2ViewHolder

/**
 * Click on a dashboard special offer card (v2): opens the offer's deeplink through the holder's
 * router, as the first card version does.
 */
class SpecialOffersDashboardClickListener(
    private val holder: SpecialOffersDashboardV2ViewHolder,
    private val item: SpecialOffersDashboardV2Model,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.router.navigateTo(DeepLinkScreen(item.deeplink, null))
    }
}
