/*
 * Answers the "deviceId" bridge action with the result of getDeviceId on the injected
 * TokenProvider, read on each call.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import app.device3.TokenProvider

class DeviceIdHandler(
        private val deviceInfo: TokenProvider
) : JsBridgeHandler {

    override val actionName = "deviceId"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return deviceInfo.getDeviceId()
    }
}
