/*
 * Shows a PricePlanFragment for a price plan category and opens details for the stored offer. The
 * category id and optional params bundle travel from getIntent's extras into the fragment's
 * arguments. The AccordeonProvider methods store the current offer and show or hide the details
 * view. A details tap picks one of two detail screens, based on the offer flags and the stored
 * view type.
 */
package my.beeline.hub.ui.main.offers.priceplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.priceplan.detail.PricePlanFragment
import app.ui.base.BaseActivity2
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web.AccordeonWebActivity
import my.beeline.hub.ui.main.offers.priceplandetails.detail_extended.PricePlanDetailExtendedActivity
import org.koin.android.ext.android.inject
import tariff.AccessType

class PricePlanListActivity : BaseActivity2(), AccordeonProvider {
    val preferences: Preferences by inject()

    var offerData: OfferData? = null

    val gson: Gson by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window background, leaving all drawing to the content views.
        window.setBackgroundDrawable(null)

        setToolbarTitle(localizationManager.translate("price_plans_rulers"))
        // A missing category id becomes an empty string; params may stay null.
        val sCategoryId = intent.getStringExtra("s_category_id") ?: ""
        val params = intent.getBundleExtra("params")

        addFragment(PricePlanFragment().apply {
            arguments = Bundle().apply {
                putString("s_category_id", sCategoryId)
                putBundle("params", params)
            }
            // The fragment gets this activity as a property, set in code rather than through its
            // arguments.
            activity = this@PricePlanListActivity
        }, savedInstanceState)

        // The tap reads offerData when it happens, so it opens whatever offer setOffer stored
        // last.
        onDetailsClick { openOfferDetails() }
    }

    override fun setOffer(offerData: OfferData?) {
        this.offerData = offerData
    }

    override fun setVisibility(visible: Boolean) {
        findViewById<View>(R.id.details_tv)?.isVisible = visible
    }

    fun openOfferDetails() {
        val offer: OfferData? = offerData
        // Nothing is started when the activity has no offer.
        if (offer != null) {
            // Offers with isFmc true and isProductTypeGroupPriceplan open the extended screen,
            // with the whole offer serialized to JSON. All other offers open AccordeonWebActivity
            // with only an offer id.
            if (offer.isFmc == true && offer.isProductTypeGroupPriceplan) {
                val intent = Intent(this, PricePlanDetailExtendedActivity::class.java)
                intent.putExtra("KEY_INTENT_OFFER", gson.toJson(offer))
                startActivity(intent)
            } else if (preferences.viewType == AccessType.FTTB) {
                var offerId: String? = null
                val product: BlsOffer? = offer.product
                if (product != null) {
                    val idsList = product.ids
                    if (idsList != null) {
                        // The first product id is used: ids ["a", "b"] give "a". The id stays null
                        // when the product or its list is missing or empty, and is then put as a
                        // null extra.
                        offerId = idsList.firstOrNull()
                    }
                }
                val type = AccordeonType.FTTB_SERVICE
                val intent = Intent(this, AccordeonWebActivity::class.java)
                intent.putExtra("KEY_INTENT_OFFER_ID", offerId)
                intent.putExtra("ACCORDEON_TYPE", type)
                startActivity(intent)
            } else {
                var offerId: String? = null
                val product: BlsOffer? = offer.product
                if (product != null) {
                    val ids = product.ids
                    if (ids != null) {
                        offerId = ids.firstOrNull()
                    }
                }
                val type = AccordeonType.PRICE_PLAN
                val intent = Intent(this, AccordeonWebActivity::class.java)
                intent.putExtra("KEY_INTENT_OFFER_ID", offerId)
                intent.putExtra("ACCORDEON_TYPE", type)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Null categoryId or params are put as null extras; onCreate turns a null id into an empty
         * string.
         */
        fun getIntent(context: Context, categoryId: String? = null, params: Bundle? = null): Intent =
            Intent(context, PricePlanListActivity::class.java)
                .putExtra("s_category_id", categoryId)
                .putExtra("params", params)
    }
}
