/*
 * Connects the shop showcase screen to its view model. The view model is kept in the component's
 * instance keeper, and its UI state is exposed as the screen state. Each click is reported to
 * analytics and then turned into a screen for the view model's navigator.
 */
package showcase2

import app.phone.addUtmMedium
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import deeplink.isDeepLink
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.main.MarketScreenFactory
import navigation4.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ui.showcase.shop.ShopViewModel
import webview.WebViewScreen

/**
 * Компонент витрины магазина: отдаёт состояние экрана и обрабатывает нажатия на элементы,
 * отправляя аналитику и открывая нужный экран.
 */
class ShowcaseComponent(
    componentContext: ComponentContext
) : ComponentContext by componentContext,
    KoinComponent,
    ShowcaseView {

    /**
     * getOrCreate builds the view model through Koin only when the instance keeper holds none for
     * this class; later calls return the stored instance.
     */
    val viewModel: ShopViewModel = componentContext.instanceKeeper.getOrCreate(ShopViewModel::class) { get() }

    override val state = viewModel.uiState

    override fun onClick(clickData: ClickData) {
        val analytics = viewModel.analytics
        // Порядковые номера первых двух источников перехода
        when (clickData.source.ordinal) {
            0 -> analytics.trackEvent("vitrina_click_shop_all", emptyMap())
            1 -> analytics.trackEvent("vitrina_click_shop_item", mapOf("id" to clickData.url))
        }
        // Every click, whatever its source ordinal, sends both shop-open events with the same url
        // parameter, after any source-specific event.
        val params = mapOf("url" to clickData.url)
        analytics.trackEvent("showcase_open_shop_v2", params)
        analytics.trackEvent("showcase_open_shop_v2_VariantB", params)
        // A deep link takes priority over the source, so an ACTION_BUTTON click with a deep link
        // URL still opens the deeplink screen, with the URL first passed through addUtmMedium.
        val screen: Screen = if (isDeepLink(clickData.url)) {
            RootDeeplinkScreen(addUtmMedium(clickData.url, clickData.source), null)
        } else if (clickData.source == NavigationSource.ACTION_BUTTON) {
            MarketScreenFactory()
        } else {
            WebViewScreen(clickData.url, null, clickData.source)
        }
        viewModel.navigator.navigate(screen)
    }
}
