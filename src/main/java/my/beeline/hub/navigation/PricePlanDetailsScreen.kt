/*
 * Picks which details activity shows a price plan, based on whether the offer is a group price
 * plan.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import my.beeline.hub.ui.main.offers.priceplanv2.details.TelcoTariffDetailActivity

class PricePlanDetailsScreen(
    private val pricePlan: OfferData,
    private val isMyPricePlan: Boolean = false
) : Screen() {

    /**
     * Group price plans go to TelcoTariffDetailActivity, which is not given isMyPricePlan. All
     * other plans go to PricePlanDetailsActivity along with that flag.
     */
    override fun getActivityIntent(context: Context) =
        if (pricePlan.isProductTypeGroupPriceplan) TelcoTariffDetailActivity.getIntent(
            context,
            pricePlan
        ) else PricePlanDetailsActivity.getIntent(context, pricePlan, isMyPricePlan)
}
