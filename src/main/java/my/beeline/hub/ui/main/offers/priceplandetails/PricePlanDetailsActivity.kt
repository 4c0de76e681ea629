/*
 * Shows the details of one price-plan offer that arrives as JSON. Both getIntent and Launcher
 * serialize the OfferData into an extra. onCreate parses it back with the injected Gson and
 * finishes when nothing parses. Otherwise it titles the screen with the product name and attaches
 * PricePlanDetailsFragment with the plan flag. The toolbar details button is bound to an
 * ActionClickHandler for the same offer.
 */
package my.beeline.hub.ui.main.offers.priceplandetails

import elroVex.ui.ActionClickHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class PricePlanDetailsActivity : BaseActivity2() {

    companion object {
        fun getIntent(context: Context?, offer: OfferData, isMyPricePlan: Boolean = false): Intent =
            Intent(context, PricePlanDetailsActivity::class.java)
                .putExtra("KEY_INTENT_PRICEPLAN", isMyPricePlan)
                .putExtra("KEY_INTENT_OFFER", Gson().toJson(offer))

        const val DEFAULT_FLAGS = 0
    }

    private val gson: Gson by inject()
    val preferences = inject<Preferences>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gson returns null for a missing extra, and the check below turns that into finish().
        val data: OfferData? = gson.fromJson(
            intent.getStringExtra("KEY_INTENT_OFFER"), OfferData::class.java
        )
        val isTrafficPlan = intent.getBooleanExtra("KEY_INTENT_PRICEPLAN", false)
        if (data == null) {
            finish()
            return
        }

        // An absent product or name gives an empty title.
        val title = data.product?.name.orEmpty()
        setTitle(title)

        val targetFragment = PricePlanDetailsFragment.newInstance(data).apply {
            isMyPriceplan = isTrafficPlan
        }

        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, targetFragment, "price_plan_details")
                .commit()
        }

        showToolbarDetailsButton()

        onDetailsClick(ActionClickHandler(data, 1, this))
    }

    object Launcher {

        fun createIntent(
            context: Context,
            offer: OfferData,
            flags: Int = DEFAULT_FLAGS
        ): Intent {
            val gson: Gson = Gson()
            return Intent(context, PricePlanDetailsActivity::class.java).apply {
                // This path always marks the offer as not the user's own plan.
                putExtra("KEY_INTENT_PRICEPLAN", false)
                putExtra("KEY_INTENT_OFFER", gson.toJson(offer))
            }
        }
    }
}
