package my.beeline.hub.ui.main.offers.priceplan.future

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import buynumber.start.BuyNumberClickAction
import app.dashboard.feeservices.DashboardTabsFragment
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class FuturePricePlanActivity : BaseActivity2() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, FuturePricePlanActivity::class.java)


        const val DEFAULT_FLAGS = 0
    }

    private val preferences: Preferences by inject()
    private val screen = DashboardTabsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pricePlan = preferences.dashboard?.pricePlan

        val futurePricePlan = pricePlan?.futurePricePlan
        // Both values must be present; the details handler needs the current plan and its future
        // plan, so a missing one closes the screen instead.
        if (futurePricePlan != null && pricePlan != null) {
            setToolbarTitle(localizationManager.getString("future_priceplan"))
            showToolbarDetailsButton()

            onDetailsClick(BuyNumberClickAction(pricePlan, this, 1, futurePricePlan))

            // Runs only after the toolbar and details handler are set, so the fragment appears
            // with its action already wired.
            addFragment(screen, savedInstanceState)
        } else {
            finish()
        }
    }
}
