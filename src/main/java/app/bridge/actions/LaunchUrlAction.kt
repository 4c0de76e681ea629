/*
 * Handles the launchUrl bridge action by passing the map's url string to the injected launcher and
 * returning null; a missing or non-string url makes the cast throw.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class LaunchUrlAction(val launcher: (String) -> Unit) : JsBridgeHandler {

    override fun name(): String {
        return "launchUrl"
    }

    override fun handle(action: String, map: Map<String, *>): Any? {
        val url = map["url"] as String
        launcher.invoke(url)
        return null;
    }

    override fun canHandle(action: String): Boolean {
        return name() == action;
    }
}
