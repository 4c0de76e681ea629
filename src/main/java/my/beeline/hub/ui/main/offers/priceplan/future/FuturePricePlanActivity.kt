/*
 * Shows the upcoming price plan from the dashboard cached in Preferences, and closes at once when
 * there is none. Otherwise it sets the title, shows the toolbar details button bound to a redirect
 * to the future offer, and attaches the fragment created with the activity.
 */
package my.beeline.hub.ui.main.offers.priceplan.future

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import buynumber.start.BuyNumberClickAction
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class FuturePricePlanActivity : BaseActivity2() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, FuturePricePlanActivity::class.java)


        const val DEFAULT_FLAGS = 0
    }

    val preferences = inject<Preferences>()
    private val screen = FuturePricePlanFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pricePlan = preferences.value.dashboard?.pricePlan

        val futurePricePlan = pricePlan?.futurePricePlan
        // Testing pricePlan as well lets both values pass as non-null into RedirectToOffer.
        if (futurePricePlan != null && pricePlan != null) {
            setToolbarTitle(localizationManager.getString("future_priceplan"))
            showToolbarDetailsButton()

            onDetailsClick(BuyNumberClickAction.RedirectToOffer(this, pricePlan, futurePricePlan))

            addFragment(screen, savedInstanceState)
        } else {
            finish()
        }
    }
}
