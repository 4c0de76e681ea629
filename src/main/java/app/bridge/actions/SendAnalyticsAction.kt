/*
 * Claims the sendAnalytics bridge action and answers every call with an empty string, without
 * reading the action or its map.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class SendAnalyticsAction : JsBridgeHandler {

    override fun name(): String {
        return "sendAnalytics"
    }

    override fun handle(action: String, map: Map<String, *>): Any? {
        return "";
    }

    override fun canHandle(action: String): Boolean {
        return name() == action
    }

}
