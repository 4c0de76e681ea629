/*
 * Turns a click on showcase content into navigation through the shared Router.
 */
package my.beeline.hub.ui.showcase.data

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.feature.header.api.di.ClickDataRouter
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation.WebViewScreen
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG

class DefaultClickDataRouter(private val router: Router): ClickDataRouter {

    override fun navigateTo(clickData: ClickData) {
        router.navigateTo(
            when {
                // Links that pass isBeeGG open as deep links, with the click source added through
                // ifWebViewLinkPutSourceParam. Every other URL opens unchanged in a web view.
                clickData.url.isBeeGG -> DeepLinkScreen(clickData.url.ifWebViewLinkPutSourceParam(clickData.source))
                else -> WebViewScreen(clickData.url)
            }
        )
    }
}
