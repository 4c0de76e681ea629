/*
 * Answers the "userType" bridge action with the string form of the view type in Preferences. The
 * action name is matched case-sensitively.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import my.beeline.hub.data.preferences.Preferences

class UserTypeHandler(
        private val preferences: Preferences
) : JsBridgeHandler {

    override val actionName: String = "userType"

    override fun canHandle(action: String): Boolean = actionName.equals(action, ignoreCase = false)

    override fun handle(
            action: String,
            payload: Map<String, @JvmSuppressWildcards Any?>
    ): Any {
        // toString means a null view type would come back as the text "null", not as null.
        return preferences.viewType.toString()
    }
}
