/*
 * Routes each bridge action to the handler registered under its name; a later handler with the
 * same name replaces an earlier one, and unknown actions yield null.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class ActionRouter(actions: List<JsBridgeHandler>) : JsBridgeHandler {
    val actionsByName = actions.associateBy { it.name() }

    override fun name(): String {
        return actionsByName.keys.joinToString { it };
    }

    override fun handle(action: String, map: Map<String, *>): Any? {
        return actionsByName[action]?.handle(action, map);
    }

    override fun canHandle(action: String): Boolean {
        return actionsByName.containsKey(action)
    }

}
