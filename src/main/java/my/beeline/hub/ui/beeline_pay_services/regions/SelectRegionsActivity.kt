/*
 * Hosts region (city) selection: onCreate titles the toolbar and adds the SelectRegionsFragment,
 * and back presses report SELECT_CITY_EXIT through the injected SelectRegionsAnalytics.
 */
package my.beeline.hub.ui.beeline_pay_services.regions

import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.SelectRegionsAnalytics
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsFragment

class SelectRegionsActivity : BaseActivity() {
    private val regionsFragment = SelectRegionsFragment()
    private val viewModel by inject<SelectRegionsAnalytics>()

    override fun onBackPressed() {
        // The system back handling runs first, so the exit event is reported while the activity is
        // already finishing; the event carries no parameters.
        super.onBackPressed()
        viewModel.reportEvent(PaymentServicesMetricEnums.SELECT_CITY_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.permission_location_city_search))
        addFragment(regionsFragment, savedInstanceState)
    }
}
