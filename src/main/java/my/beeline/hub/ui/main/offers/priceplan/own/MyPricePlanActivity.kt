/*
 * Opens the subscriber's own price plan from the dashboard cached in Preferences, and closes at
 * once when that plan is missing. The fragment shown depends on the fixed-internet flag and the
 * united-dashboard account. The toolbar details button opens offer details for the same plan.
 */
package my.beeline.hub.ui.main.offers.priceplan.own

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity2
import app.dashboard2.OfferDetailsClickHandler
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject
import tariff.AccessType

class MyPricePlanActivity : BaseActivity2() {

    companion object {
        /**
         * Flags are added only when given, so null leaves the intent's defaults.
         */
        fun getIntent(context: Context, flags: Int?): Intent =
            Intent(context, MyPricePlanActivity::class.java).apply { if (flags != null) addFlags(flags) }
    }

    /**
     * preferences is a Koin Lazy, so every read below goes through .value.
     */
    val preferences = inject<Preferences>()
    val router = inject<Router>()
    private val weldeTecPreferences: WeldeTecPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A mobile user without a fixed-internet account (the mobile dashboard clears it) sees the
        // price-plan tabs; FTTB users and the united dashboard's users see MyTariffFragment.
        val targetFragment: Fragment = if (!preferences.value.isFttb && weldeTecPreferences.weldeTecAccountForUnitedDashboard.isEmpty()) MyPricePlanFragment() else MyTariffFragment()

        val pricePlan = preferences.value.dashboard?.pricePlan
        if (pricePlan == null) {
            finish()
            return
        }

        setToolbarTitle(localizationManager.getString("my_priceplan"))

        // B2B viewers get no visible details button, though the click handler below is still
        // registered.
        if (preferences.value.viewType != AccessType.B2B) showToolbarDetailsButton()

        onDetailsClick(OfferDetailsClickHandler(this, pricePlan, 0))

        addFragment(targetFragment, savedInstanceState)
    }
}
