/*
 * Answers the "amountEcoBonus" bridge action with a fixed empty string and never reads the
 * payload.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class AmountEcoBonusHandler : JsBridgeHandler {

    override val actionName = "amountEcoBonus"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return ""
    }
}
