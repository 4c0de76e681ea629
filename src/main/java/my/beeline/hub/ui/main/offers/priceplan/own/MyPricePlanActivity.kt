package my.beeline.hub.ui.main.offers.priceplan.own

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity2
import app.dashboard2.DashboardFragment2
import app.dashboard2.MyTariffFragment
import app.dashboard2.OfferDetailsClickHandler
import delegates.FragmentDelegate
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import org.koin.android.ext.android.inject
import tariff.AccessType
import util.isPresent

class MyPricePlanActivity : BaseActivity2() {

    companion object {
        fun getIntent(context: Context, flags: Int?): Intent =
            Intent(context, MyPricePlanActivity::class.java).apply { if (flags != null) addFlags(flags) }
    }

    private val preferences: Preferences by inject()
    private val userManager: Router by inject()
    private val weldeTecPreferences: WeldeTecPreferences by inject()

    private var targetFragment: Fragment by FragmentDelegate(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The united dashboard is used only for non-FTTB users who have a fixed-internet account;
        // everyone else sees MyTariffFragment.
        targetFragment = if (!preferences.isFttb && isPresent(weldeTecPreferences.weldeTecAccountForUnitedDashboard)) DashboardFragment2() else MyTariffFragment()

        val pricePlan = preferences.dashboard?.pricePlan
        // Without a price plan there is nothing to show or open details for, so the activity
        // closes before any toolbar or fragment setup.
        if (pricePlan == null) {
            finish()
            return
        }

        setToolbarTitle(localizationManager.getString("my_priceplan"))

        // B2B users never get the details button, but the click handler below is still registered.
        if (preferences.viewType != AccessType.B2B) showToolbarDetailsButton()

        onDetailsClick(OfferDetailsClickHandler(this, pricePlan, 0))

        // The fragment is chosen before the null check, so it is assigned even when the activity
        // then finishes.
        addFragment(targetFragment, savedInstanceState)
    }
}
