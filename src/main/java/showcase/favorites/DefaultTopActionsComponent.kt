/*
 * Handles taps on the showcase top actions and exposes the state of an ElroVexViewModel kept in
 * the instance keeper. Each tap first reports an analytics event with the sub-account and
 * position, then navigates through the store's router. An action tap opens a deeplink screen, and
 * the settings tap opens the favorite settings screen.
 */
package showcase.favorites

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.showcase.favorites.ElroVexViewModel
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation.FavoriteSettingsScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class DefaultTopActionsComponent(
    componentContext: ComponentContext
) : TopActionsComponent, ComponentContext by componentContext, KoinComponent {

    private val store: ElroVexViewModel = instanceKeeper.getOrCreate { get { parametersOf() } }

    override val state: StateFlow<TopActionsComponent.State> = store.state

    override fun onTopActionClick(clickData: ClickData) {
        // If the list is null the index falls back to 0. If no id matches, indexOfFirst returns
        // -1, so the reported position becomes 0.
        var positionClick = store.mutableState.value.topActions?.indexOfFirst { it.id == clickData.id } ?: 0
        // A null list gives an empty event name.
        var analyticEvent = store.mutableState.value.topActions?.first { it.id == clickData.id }?.eventName ?: ""
        // The reported position is 1-based, so the third action (index 2) is sent as 3.
        positionClick += 1

        store.favoritesFlow.reportEvent(
            analyticEvent,
            mapOf(
                "ctn" to store.favoritesFlow.preferences.subAccount,
                "position" to positionClick
            )
        )

        // Offers links always open the "super" category
        if (clickData.url.startsWith("https://shop.example/offers", true)) {
            store.router.navigate(RootDeeplinkScreen("https://shop.example/offers?categoryid=super", null))
        } else {
            store.router.navigate(RootDeeplinkScreen(clickData.url, null))
        }
    }

    override fun onSettingsClick() {
        // When the list is null, an empty list is passed to the settings screen instead.
        val topActions = store.mutableState.value.topActions.orEmpty()
        store.favoritesFlow.reportEvent(
            name = "showcase_click_settings_favorite_settings",
            payload = mapOf(
                "ctn" to store.favoritesFlow.preferences.subAccount,
            )
        )
        store.router.navigate(FavoriteSettingsScreen(topActions))
    }

}
