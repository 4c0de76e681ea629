/*
 * Handles the setIsFirstPage bridge action by passing the map's Boolean show flag to the injected
 * setter and returning true; a missing or non-Boolean show makes the cast throw.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class SetFirstPageAction(val firstPageSetter: (Boolean) -> Unit) : JsBridgeHandler {

    override fun name(): String {
        return "setIsFirstPage"
    }

    override fun handle(action: String, map: Map<String, *>): Any? {
        val show = map["show"] as Boolean
        firstPageSetter.invoke(show)
        return true
    }

    override fun canHandle(action: String): Boolean {
        return name() == action;
    }

}
