package app.providers

import my.beeline.hub.ui.main.MainScreenFactory

/**
 * The main screen a feature returns to, opened as the feature screens and deeplinks open it.
 */
class DefaultMainScreenProvider : MainScreenProvider {
    override fun provideMainScreen(): MainScreenFactory = MainScreenFactory(shouldShowBanner = true)
}
