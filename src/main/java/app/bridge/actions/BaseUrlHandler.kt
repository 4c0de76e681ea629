/*
 * Answers the "getBaseUrl" bridge action with a fixed backend address. No configuration or payload
 * value changes it.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class BaseUrlHandler : JsBridgeHandler {

    override val actionName = "getBaseUrl"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return "https://backend.example/"
    }
}
