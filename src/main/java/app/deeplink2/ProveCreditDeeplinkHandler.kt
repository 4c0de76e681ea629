/*
 * Checks identification for a credit link and shows the outcome. Guest or blocked accounts get a
 * stub. Otherwise `iin`, `transactionId`, `ctn` and `action` are read from the link, and the
 * identification check is run for that ctn. On `Success`, the returned flag, the normalized action
 * and the transaction id go to the credit identification screen.
 */
package app.deeplink2

import android.net.Uri
import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import app.money.Success
import feature.agnostic.stub.AgnosticStubFactory
import my.beeline.hub.data.models.user.IdentificationRequest
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.ui.main.DashboardScreen
import network.AccountState
import navigation4.Screen
import my.beeline.hub.navigation.CreditIdentificationScreen

class ProveCreditDeeplinkHandler(
    private val dashboardRepository: DashboardRepository,
    private val accountState: AccountState,
) : DeeplinkHandler("https://links.example/identification", AuthType.AUTH) {
    override suspend fun handle(url: String): Screen {
        if (accountState.isGuest() || accountState.isBlocked()) {
            return AgnosticStubFactory()
        }
        val uri = Uri.parse(url)
        val iin = uri.getQueryParameter("iin")
        val transactionId = uri.getQueryParameter("transactionId")
        val ctn = uri.getQueryParameter("ctn")
        // Normalizes the action name, so `confirm-loan` becomes `CONFIRM_LOAN`; a missing action
        // stays null.
        val action = uri.getQueryParameter("action")?.replace("-", "_")?.uppercase()
        // A missing `ctn` is sent as an empty string, so the request is made even without it.
        val result = dashboardRepository.checkIdentification(
            ctn ?: "", IdentificationRequest(
                refId = transactionId,
                iin = iin,
            )
        )
        if (result is Success) {
            // The screen opens for both a positive and a negative check result; the dashboard is
            // shown only when the request itself fails.
            return CreditIdentificationScreen(result.data.success, action, transactionId)
        }
        return DashboardScreen()
    }
}
