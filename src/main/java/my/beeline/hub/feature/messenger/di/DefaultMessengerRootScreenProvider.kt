package my.beeline.hub.feature.messenger.di

import my.beeline.hub.feature.messenger.api.MessengerRootScreenProvider
import my.beeline.hub.feature.messenger.ui.root.MessengerFragment
import my.beeline.hub.navigation.BeeFragmentScreen
import my.beeline.hub.navigation.Screen

/**
 * Supplies the messenger root as a fragment screen keyed "messenger", creating a new fragment each
 * time.
 */
class DefaultMessengerRootScreenProvider: MessengerRootScreenProvider, navigation.ScreenStateProvider {
    override fun getScreen(): Screen {
        return BeeFragmentScreen("messenger") { MessengerFragment.newInstance }
    }

    // The main screen's messages tab takes the root as its tab screen.
    override fun getScreenState() = messenger.root.MessengerScreen()
}
