/*
 * Answers the "getLocale" bridge action with the provider's locale. It substitutes "ru" when the
 * provider returns null and ignores the payload.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import localization.LocaleProvider

class LocaleHandler(
        private val localeProvider: LocaleProvider
) : JsBridgeHandler {

    override val actionName = "getLocale"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {
        return localeProvider.getLocale() ?: "ru"
    }
}
