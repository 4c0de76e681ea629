package app.bridge.actions

import jsbridge.JsBridgeHandler
import app.config3.OdpSettings

class AppVersionHandler(
        private val appInfo: OdpSettings
) : JsBridgeHandler {

    override val actionName = "getAppVersion"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return appInfo.getAppVersion()
    }
}
