/*
 * Answers the "phone" bridge action with the phone number currently held in Preferences, read on
 * every call. The payload is ignored.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import my.beeline.hub.data.preferences.Preferences

class PhoneHandler(
        private val preferences: Preferences
) : JsBridgeHandler {

    override val actionName = "phone"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return preferences.phoneNumber
    }
}
