/*
 * Answers the "model" bridge action with getModel from the injected DeviceInfoProvider, read on
 * each call. The payload is ignored.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import app.device2.DeviceInfoProvider

class DeviceModelHandler(
        private val deviceModel: DeviceInfoProvider
) : JsBridgeHandler {

    override val actionName = "model"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return deviceModel.getModel()
    }
}
