/*
 * Hosts a RegionSelectFragment under a select-city toolbar title, and reports a select-city exit
 * event after the base back handling has run.
 */
package my.beeline.hub.ui.velviViaServices.regions

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.regionselect.RegionSelectFragment
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import app.screens3.PaymentsEvent
import my.beeline.hub.analytics.SelectRegionsAnalytics as PaymentsRegionScreen

class SelectRegionsActivity : BaseActivity2() {

    /**
     * Injected under the alias PaymentsRegionScreen, which here names SelectRegionsAnalytics.
     */
    private val viewModel by inject<PaymentsRegionScreen>()
    /**
     * Public, unlike the other fields, so the fragment instance can be reached from outside the
     * activity.
     */
    val regionsFragment = RegionSelectFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.action_select_city))
        addFragment(regionsFragment, savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportEvent(PaymentsEvent.SELECT_CITY_EXIT.id, emptyMap())
    }

}
