/*
 * Answers the "getAppVersion" bridge action with the version name from the injected
 * AppVersionProvider, read on each call. The payload is ignored.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import app.config3.AppVersionProvider

class AppVersionHandler(
        private val appInfo: AppVersionProvider
) : JsBridgeHandler {

    override val actionName = "getAppVersion"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return appInfo.versionName
    }
}
