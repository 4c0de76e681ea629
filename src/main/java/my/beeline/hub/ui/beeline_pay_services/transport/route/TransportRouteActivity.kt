/*
 * Shows the route selection step of a transport payment. onCreate copies five intent extras (route
 * number, route count, SMS-bus fields, a Tolem flag and a QR code) onto the fragment and then adds
 * it. A back press reports a route-select-exit event.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.route

import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.analytics.TransportAnalytics
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.beeline_pay_services.transport.route.TransportRouteFragment

class TransportRouteActivity : BaseActivity() {

    private val trackerLazy = inject<TransportAnalytics>()
    private val routeFragment = TransportRouteFragment()

    override fun onBackPressed() {
        super.onBackPressed()
        trackerLazy.value.reportEvent(TransportMetricEnums.ROUTE_SELECT_EXIT.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.transport_service_route_title)
        routeFragment.apply {
            routeNumber = intent.getStringExtra("INTENT_ROUTE_NUMBER")
            // A missing count arrives as -1 and a missing Tolem flag as false; any missing string
            // extra becomes null.
            routeCount = intent.getIntExtra("INTENT_ROUTE_COUNT", -1)
            smsBusFields = intent.getStringExtra("INTENT_SMSBUS_FIELDS")
            isTolem = intent.getBooleanExtra("INTENT_IS_TOlEM", false)
            qrCode = intent.getStringExtra("INTENT_QR_CODE")
        }
        addFragment(routeFragment, savedInstanceState)
    }

    companion object {
        const val defaultCode = 0
    }
}
