/*
 * Handles the navigateToPage bridge action: the map's route string goes to the injected navigator
 * and null is returned; a missing or non-string route makes the cast throw.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class NavigateToPageAction(val navigator: (String) -> Unit) : JsBridgeHandler {

    override fun name(): String {
        return "navigateToPage"
    }

    override fun handle(action: String, map: Map<String, *>): Any? {
        val route = map["route"] as String
        navigator.invoke(route)
        return null
    }

    override fun canHandle(action: String): Boolean {
        return name() == action;
    }
}
