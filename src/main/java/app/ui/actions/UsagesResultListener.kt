/*
 * Handles a dialog's result: only the deep link send_gb_ok navigates the fragment's router to the
 * destination its servicesRepository creates with a null argument, and cancellation or any other
 * result does nothing.
 */
package app.ui.actions

import synomex.DialogCallback
import my.beeline.hub.ui.usages.PricePlanUsagesFragment
import navigation4.Router

class UsagesResultListener(val usages: PricePlanUsagesFragment) : DialogCallback {
    override fun onCancel() {
    }

    override fun onResult(deepLink: String) {
        if (deepLink == "send_gb_ok") {
            val companion = PricePlanUsagesFragment.Companion
            val route: Router = usages.router
            val destination = usages.servicesRepository
            // The data-transfer screen with no receiver set is the navigation destination.
            route.navigate(destination.create(null))
        }
    }
}
