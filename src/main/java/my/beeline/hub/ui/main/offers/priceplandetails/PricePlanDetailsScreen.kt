/*
 * Chooses the details screen for a price-plan offer. Group price plans open
 * TelcoTariffDetailActivity, and every other offer opens PricePlanDetailsActivity through its
 * Launcher. No fragment is supplied, so navigation relies on the intent.
 */
package my.beeline.hub.ui.main.offers.priceplandetails

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.main.offers.priceplanv2.details.TelcoTariffDetailActivity
import navigation4.Screen

class PricePlanDetailsScreen(private val pricePlan: OfferData) : Screen {

    override fun createIntent(context: Context): Intent {
        // The group flag on OfferData alone decides which activity receives the offer.
        return if (pricePlan.isProductTypeGroupPriceplan) {
            TelcoTariffDetailActivity.getIntent(context, pricePlan)
        } else {
            PricePlanDetailsActivity.Launcher.createIntent(
                context, pricePlan, 8
            )
        }
    }

    override fun getScreenName(): String = PricePlanDetailsScreen::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment? {
        super.createFragment(factory)
        return null
    }
}
