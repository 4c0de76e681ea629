/*
 * Route selection screen: onCreate copies five launch extras, read by literal keys, onto
 * TransportRouteFragment's properties before adding it, and back presses report ROUTE_SELECT_EXIT.
 */
package my.beeline.hub.ui.velviViaServices.transport.route

import android.os.Bundle
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import app.transport.route.TransportRouteFragment
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import org.koin.android.ext.android.inject

class TransportRouteActivity: BaseActivity2() {

    private val flow: TransportAnalytics by inject()
    private val routeFragment = TransportRouteFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.rout)
        val intent = intent
        routeFragment.cityArg = intent.getStringExtra("INTENT_ROUTE_NUMBER")
        // Absent extras fall back to -1 for count and false for nestedScrollFlag, and the string
        // properties become null.
        routeFragment.count = intent.getIntExtra("INTENT_ROUTE_COUNT", -1)
        routeFragment.routeJson = intent.getStringExtra("INTENT_SMSBUS_FIELDS")
        // The keys are literals here, so they must match the launcher's keys exactly, including
        // the mixed-case INTENT_IS_TOlEM.
        routeFragment.nestedScrollFlag = intent.getBooleanExtra("INTENT_IS_TOlEM",false)
        routeFragment.sourceZone = intent.getStringExtra("INTENT_QR_CODE")
        addFragment(routeFragment, savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        flow.reportEvent(TransportEvent.ROUTE_SELECT_EXIT.id)
    }
}
