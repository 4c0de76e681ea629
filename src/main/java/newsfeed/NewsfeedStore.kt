package newsfeed

import feature.newsfeed.NewsFeedScreen
import settings.provider.ComponentProvider

/**
 * The news feed screen provider that the DI module binds as `settings.provider.ComponentProvider`
 * (app/di10/ModuleConfigurator.kt, kind 2 of app.di27.CorePaymentDefinition); each call gives a new
 * screen entry that opens the news feed.
 */
class NewsfeedStore : ComponentProvider {
    override fun getComponent(): NewsFeedScreen = NewsFeedScreen()
}
