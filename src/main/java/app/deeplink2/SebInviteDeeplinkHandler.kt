/*
 * Decides where a SEB invite link leads. Guest or blocked accounts get a stub, and trial accounts
 * get the dashboard. Only users whose stored price plan share details mark them as `group_owner`
 * reach the SEB start screen on its invite section.
 */
package app.deeplink2

import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import feature.agnostic.stub.AgnosticStubFactory
import feature.seb.screen.SebStartScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.main.DashboardScreen
import network.AccountState
import navigation4.Screen
import app.onboarding2.RootSection

class SebInviteDeeplinkHandler(
    private val preferences: Preferences,
    private val accountState: AccountState
) : DeeplinkHandler("https://links.example/seb/invite", AuthType.AUTH) {
    override suspend fun handle(url: String): Screen {
        if (accountState.isGuest() || accountState.isBlocked()) {
            return AgnosticStubFactory()
        }
        // Runs after the guest and blocked check, so a guest trial account still gets the stub.
        if (accountState.isTrial()) return DashboardScreen()
        // A missing dashboard or missing share details counts as not being an owner and leads to
        // the dashboard.
        return if(preferences.dashboard?.pricePlanShareDetails?.memberType == "group_owner") {
            SebStartScreen(RootSection.INVITE)
        } else DashboardScreen()
    }

}
