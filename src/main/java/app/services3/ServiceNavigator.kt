/*
 * Turns a service's link into a navigation target chosen by its link type and passes it to the
 * router. Browser links become a URI state, webview links become a category-specific screen, and
 * deep links go to the root deeplink screen. Unknown link types navigate nowhere.
 */
package app.services3

import android.net.Uri
import app.phone.addUtmMedium
import app.screens.CreditScreen
import app.screens.GameScreen
import app.screens.NewsScreen
import webscreen.OpenWebScreenCommand
import app.screens.RewardsScreen
import app.screens.ShopScreen
import app.services4.LinkType
import app.services4.Service as Service2
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.main.MarketScreenFactory
import navigation4.Router
import navigation4.UriState

class ServiceNavigator(
    private val navigator: Router
) {
    fun openService(service: Service2) {
        val link = service.link

        // linkType is matched against each LinkType's id, and the else branch returns before
        // navigating.
        val target = when (service.linkType) {
            LinkType.BROWSER.id ->
                UriState(Uri.parse(link))

            // Webview links pick a screen by categoryId. An empty SHOP link opens the market
            // screen rather than a shop page, and any unlisted category falls back to a generic
            // web screen.
            LinkType.WEBVIEW.id ->
                when (service.categoryId) {
                    "SHOP" ->
                        if (link.isEmpty()) MarketScreenFactory()
                        else ShopScreen(link, "", NavigationSource.SERVICES)

                    "REWARDS" ->
                        RewardsScreen(url = link, navSource = NavigationSource.SERVICES)

                    "GAME" ->
                        GameScreen(url = link, navSource = NavigationSource.SERVICES)

                    "NEWS" ->
                        NewsScreen(url = link, navSource = NavigationSource.SERVICES)

                    "CREDIT" ->
                        CreditScreen(url = link, navSource = NavigationSource.SERVICES)

                    else ->
                        OpenWebScreenCommand(url = link, navSource = NavigationSource.SERVICES)
                }

            // A UTM medium for the services source is added to the link before it is passed on,
            // with null as the second argument.
            LinkType.DEEPLINK.id ->
                RootDeeplinkScreen(
                    addUtmMedium(link, NavigationSource.SERVICES),
                    null
                )

            else -> return
        }

        // Reached only when one of the three known link types produced a target.
        navigator.navigate(target)
    }

}
