/*
 * Dialog callback that returns to the dashboard on cancel, and on a result logs order-creation
 * analytics before passing the deep link to handleDeepLink with false.
 */
package synomex

import android.os.Bundle
import app.phone.toParamMap
import app.analytics8.toAnalyticsMap
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.DashboardScreen

class DialogCallbacks(
    private val activity: OrderDialogActivity
) : DialogCallback {
    override fun onCancel() {
        activity.navigator.value.replaceWith(DashboardScreen())
    }

    override fun onResult(deepLink: String) {
        var screen = ""
        val bundle = activity.intent.getBundleExtra("ANALYTICS_DATA") ?: Bundle()
        for ((key, value) in
        activity.viewModel.lastAction.toParamMap()) {
            // The action parameter names the event rather than being copied into the bundle; if it
            // is absent, the event is named plain order_create_.
            if (key != "action") {
                bundle.putString(key, value)
            } else {
                screen = value
            }
        }
        bundle.putString("deepLink", deepLink)
        val analytics = activity.analytics.value
        val params = bundle.toAnalyticsMap()
        analytics.logEvent("order_create_$screen", params)
        // A second event is logged only when params hold blsId, so screen tariff with blsId 7
        // gives order_create_tariff_7.
        params["blsId"]?.let {
            analytics.logEvent("order_create_" + screen + "_" + it, params)
        }
        OrderDialogActivity.handleDeepLink(activity, deepLink, false)
    }
}
