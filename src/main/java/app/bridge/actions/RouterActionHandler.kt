/*
 * Opens a native screen for the "handleAction" bridge action, picked from the payload's deeplink,
 * and reports true.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import navigation4.Router
import payment.history.PaymentHistoryScreen
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

class RouterActionHandler(
        private val router: Router
) : JsBridgeHandler {

    override val actionName = "handleAction"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        // A missing or non-string deeplink throws here, before any navigation happens.
        val deeplink = payload["deeplink"] as String

        // Only an exact, whole-string match on the history link opens PaymentHistoryScreen. Every
        // other link goes through RootDeeplinkScreen.
        if (deeplink == "https://short.example/pay/history") {
            router.navigate(PaymentHistoryScreen())
        } else {
            router.navigate(RootDeeplinkScreen(deeplink, null))
        }

        return true
    }
}
