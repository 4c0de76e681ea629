/*
 * Answers the "theme" bridge action with the provider's current mode, converted by toString and
 * lowercased. The web side therefore gets a lowercase name.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import app.theme.AppearanceSource

class ThemeHandler(
        private val themeProvider: AppearanceSource
) : JsBridgeHandler {

    override val actionName = "theme"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return themeProvider.getMode().toString().lowercase()
    }
}
