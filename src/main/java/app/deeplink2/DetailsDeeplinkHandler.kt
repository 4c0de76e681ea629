/*
 * Picks the screen for the details link from the account state and stored preferences. Guest or
 * blocked accounts get a stub. B2B users whose dashboard shows a `POSTPAID` pay type get whatever
 * the model provider returns, and everyone else gets `DetailsScreen`.
 */
package app.deeplink2

import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import app.devicedata.DetailsScreen
import feature.agnostic.stub.AgnosticStubFactory
import tariff.AccessType
import consumption.ModelProvider
import my.beeline.hub.data.preferences.Preferences
import network.AccountState
import navigation4.Screen

class DetailsDeeplinkHandler(
    private val accountState: AccountState,
    private val preferences: Preferences,
    private val screenFactory: ModelProvider,
) : DeeplinkHandler("https://links.example/details", AuthType.AUTH) {
    override suspend fun handle(url: String): Screen {
        if (accountState.isGuest() || accountState.isBlocked()) return AgnosticStubFactory()
        // A missing dashboard or user info makes this false, so those users fall through to
        // `DetailsScreen`.
        if (preferences.viewType == AccessType.B2B && preferences.dashboard?.userInfo?.payType == "POSTPAID") {
            return screenFactory.getModel()
        }
        return DetailsScreen()
    }

}
