/*
 * Answers the "getPlatform" bridge action with the constant "android". The payload is never read.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class PlatformHandler : JsBridgeHandler {

    override val actionName = "getPlatform"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return "android"
    }
}
