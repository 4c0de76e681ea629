/*
 * Answers the "showAppBarDashboard" bridge action with the constant false, without reading the
 * payload.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class ShowAppBarDashboardHandler : JsBridgeHandler {

    override val actionName = "showAppBarDashboard"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return false
    }
}
