package app.bridge.actions

import jsbridge.JsBridgeHandler
import hardware.DeviceModel

class DeviceModelHandler(
        private val deviceModel: DeviceModel
) : JsBridgeHandler {

    override val actionName = "model"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return deviceModel.getModel()
    }
}
