/*
 * Answers the "isForTest" bridge action with the constant false. The payload is never read.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class IsForTestHandler : JsBridgeHandler {

    override val actionName = "isForTest"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return false
    }
}
