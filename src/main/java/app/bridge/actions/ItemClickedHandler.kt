/*
 * Opens a native screen for an item clicked in the web page. It chooses by numeric id when one is
 * sent and by deeplink prefix otherwise, then returns true.
 */
package app.bridge.actions

import jsbridge.JsBridgeHandler
import navigation4.Router
import app.auth6.ClientSource
import telnero.ui.TelneRoFirstTabScreen
import app.deeplink.UriIntentTarget
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

class ItemClickedHandler(
        private val router: Router,
        private val navigator: (String) -> Unit,
        private val repository: ClientSource
) : JsBridgeHandler {

    override val actionName: String = "handleItemClicked"

    override fun canHandle(action: String): Boolean = action == actionName

    override fun handle(action: String, payload: Map<String, Any?>): Any {

        // Only a boxed Int counts as an id. A Long, Double or missing value gives null and takes
        // the deeplink path.
        val id = payload["id"] as? Int
        // This is read on every call, so a missing or non-string deeplink throws even when an id
        // is present.
        val deeplink = payload["deeplink"] as String
        val longId = id?.toLong()

        if (longId == null) {

            // The first registered link whose prefix starts the deeplink selects
            // RootDeeplinkScreen. With no match, UriIntentTarget is used.
            val match = repository.getLinks().firstOrNull { handler ->
                deeplink.startsWith(handler.prefix)
            }

            if (match != null)
                router.navigate(RootDeeplinkScreen(deeplink, null))
            else
                router.navigate(UriIntentTarget(deeplink))

        } else {
            // For example, id 168 opens TelneRoFirstTabScreen, while id 5 calls navigator with
            // "/payments" and ignores the deeplink.
            when (longId) {

                168L -> {
                    router.navigate(
                            TelneRoFirstTabScreen()
                    )
                }

                else -> {
                    navigator.invoke("/payments")
                }
            }
        }

        return true
    }
}
