/*
 * Answers the "isPaymentsEnable" bridge action with the constant true. The payload is never read.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class IsPaymentsEnableHandler : JsBridgeHandler {

    override val actionName = "isPaymentsEnable"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return true
    }
}
