/*
 * Connects the channels showcase to a shared ChannelsStore: it exposes the store's state and turns
 * each click into an optional analytics event and a navigation. The click's URL decides which
 * screen opens, and the store's router performs the move.
 */
package showcase4

import browser.BrowserScreen
import channels.ChannelsStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import deeplinks.parseDeepLink
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.feature.root.impl.DeepLinkScreen
import navigation4.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import urls.isDeepLink

class ShowcaseChannelsViewModel(host: ComponentContext) : ComponentContext by host, ShowcaseChannelsComponent, KoinComponent {

    // The store is kept in the instance keeper so it outlives this component's recreation
    private val store = instanceKeeper.getOrCreate<ChannelsStore> { get() }
    override val state = store.state

    /**
     * Analytics is logged before navigating, and the click's source is passed to both kinds of
     * screen.
     */
    override fun onClick(clickData: ClickData) {
        val analytics = store.analytics
        // Only the first two navigation sources are reported to analytics
        when (clickData.source.ordinal) {
            0 -> analytics.logEvent("vitrina_click_briretec_free_channels_all", emptyMap())
            1 -> analytics.logEvent("vitrina_click_free_channels_watch", mapOf("id" to clickData.id))
        }
        // Deep-link URLs open inside the app as a parsed DeepLinkScreen, and every other URL opens
        // in BrowserScreen.
        val screen: Screen = if (isDeepLink(clickData.url)) {
            DeepLinkScreen(parseDeepLink(clickData.url, clickData.source), null)
        } else {
            BrowserScreen(clickData.url, clickData.source, 2)
        }
        store.router.navigate(screen)
    }
}
