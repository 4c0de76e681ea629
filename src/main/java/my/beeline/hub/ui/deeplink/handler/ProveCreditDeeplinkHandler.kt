/*
 * Turns an identification deeplink into a screen by reading its query parameters, sending them to
 * DashboardRepository.checkIdentification and choosing the destination from the result. A Success
 * result opens CreditIdentificationScreen with the returned success flag, and any other result
 * falls back to DashboardScreen.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import app.money.Success
import my.beeline.hub.data.models.user.IdentificationRequest
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.CreditIdentificationScreen
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen

class ProveCreditDeeplinkHandler(private val repository: DashboardRepository) :
    DeeplinkHandler("https://bee.gg/identification", DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        val uri = Uri.parse(url)
        val iin = uri.getQueryParameter("iin")
        val transactionId = uri.getQueryParameter("transactionId")
        // A missing ctn becomes an empty string, while iin and transactionId stay nullable and go
        // into the request unchanged.
        val numberCtn = uri.getQueryParameter("ctn").orEmpty()
        val actionParam = uri.getQueryParameter("action")
        // Normalises the action, for example "top-up" becomes "TOP_UP"; a missing action stays
        // null.
        val action = actionParam?.replace("-", "_")?.uppercase()

        val body = IdentificationRequest(transactionId, iin)

        return when (val result = repository.checkIdentification(numberCtn, body)) {
            is Success -> {
                CreditIdentificationScreen(
                    result.data.success,
                    action,
                    transactionId,
                )
            }

            else -> DashboardScreen()
        }
    }
}
