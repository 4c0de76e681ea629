/*
 * Handles the "didTapBanner" bridge action by passing a link to the injected opener callback, then
 * returns null to the web side.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler

class BannerTapHandler(
        private val linkOpener: (String) -> Unit
) : JsBridgeHandler {

    override val actionName = "didTapBanner"

    override fun canHandle(action: String): Boolean {
        return action == actionName
    }

    override fun handle(action: String, payload: Map<String, Any?>): Any? {

        // A missing or non-string deeplink falls back to a fixed home link.
        val deeplink = payload["deeplink"] as? String
                ?: "https://links.example/home"

        linkOpener(deeplink)

        return null
    }
}
