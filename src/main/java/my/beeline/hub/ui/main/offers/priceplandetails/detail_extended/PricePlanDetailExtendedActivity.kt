/*
 * Shows an extended price plan card. Launcher serializes the whole OfferData to JSON with the
 * caller's Gson and stores it in a single string extra. onCreate parses that JSON back with the
 * injected Gson and hands the object straight to PricePlanDetailExtendedFragment through its offer
 * property, not through arguments.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.detail_extended

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import my.beeline.hub.coredata.models.OfferData
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.common.base.BaseActivity

/**
 * Расширенная карточка тарифа
 */
class PricePlanDetailExtendedActivity : BaseActivity() {

    private val gson: Gson by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present and hold OfferData JSON as written by Launcher, since the
        // result is declared non-null.
        val offer: OfferData = gson.fromJson(intent.getStringExtra(KEY_INTENT_OFFER), OfferData::class.java)

        title = localizationManager.getString("details_offer")

        val fragment = PricePlanDetailExtendedFragment().apply {
            this.offer = offer
        }

        addFragment(fragment, savedInstanceState)
    }

    object Launcher {
        fun createIntent(context: BaseActivity, offer: OfferData, gson: Gson): Intent {
            return Intent(context, PricePlanDetailExtendedActivity::class.java).apply {
                putExtra(KEY_INTENT_OFFER, gson.toJson(offer))
            }
        }
    }

    companion object {
        /** параметр для передачи полного описания тарифа */
        const val KEY_INTENT_OFFER = "KEY_INTENT_OFFER"
    }
}
