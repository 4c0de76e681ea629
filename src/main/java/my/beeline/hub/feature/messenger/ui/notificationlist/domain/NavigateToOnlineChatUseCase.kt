/*
 * Opens the online chat bot by taking its screen from OnlineChatBotScreenProvider and passing it
 * to Router.navigateTo; it takes no arguments.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.domain

import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.navigation.Router

class NavigateToOnlineChatUseCase(
    private val router: Router,
    private val onlineChatBotScreenProvider: OnlineChatBotScreenProvider,
) {
    fun execute() {
        router.navigateTo(onlineChatBotScreenProvider.getScreen())
    }
}
