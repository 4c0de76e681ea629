/*
 * Opens the details screen for one offer. The offer arrives as a JSON string extra, is parsed with
 * the injected Gson, and is handed to a PricePlanDetailsFragment2 under a localized title.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.detailExtended

import android.os.Bundle
import app.ui.base.BaseActivity2
import com.google.gson.Gson
import my.beeline.hub.coredata.models.OfferData
import org.koin.android.ext.android.inject
import app.priceplan2.PricePlanDetailsFragment2

class PricePlanDetailExtendedActivity: BaseActivity2() {
    private val gsonLazy by inject<Gson>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // receive offer data
        val offerData: OfferData = gsonLazy.fromJson(intent.getStringExtra("KEY_INTENT_OFFER"), OfferData::class.java)
        title = localizationManager.translate("details_offer")
        // The offer is set as a property on the new fragment before it is passed to addFragment
        // together with savedInstanceState.
        val fragment = PricePlanDetailsFragment2().apply {
            this.offer = offerData
        }
        addFragment(fragment, savedInstanceState)
    }
}
