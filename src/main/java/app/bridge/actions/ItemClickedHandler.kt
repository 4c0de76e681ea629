package app.bridge.actions

import jsbridge.JsBridgeHandler
import my.beeline.hub.navigation.Router
import routing.Navigator
import app.auth6.ClientSource
import telnero.ui.TelneRoFirstTabScreen
import webscreens.DeeplinkScreen
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

class ItemClickedHandler(
        private val router: Router,
        private val navigator: Navigator,
        private val repository: ClientSource
) : JsBridgeHandler {

    override val actionName: String = "handleItemClicked"

    override fun canHandle(action: String): Boolean = action == actionName

    override fun handle(action: String, payload: Map<String, Any?>): Any {

        val id = payload["id"] as? Int
        val deeplink = payload["deeplink"] as String
        val longId = id?.toLong()

        if (longId == null) {

            val match = repository.getHandlers().firstOrNull { handler ->
                deeplink.startsWith(handler.prefix)
            }

            if (match != null)
                router.navigate(RootDeeplinkScreen(deeplink, null))
            else
                router.navigate(DeeplinkScreen(link = deeplink))

        } else {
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
