/*
 * Turns a pay link into a prefilled payment screen. Account state is checked first: locked
 * accounts get a stub, and corporate, Fttb and sub-account users get the service category list.
 * The service named by `serviceId` is then fetched with an app-specific client id and the stored
 * phone number. Its payment way decides which payment provider screen is built.
 */
package app.deeplink2

import android.net.Uri
import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import app.money.Success
import app.phone.PhoneConstants
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.velviViaServices.service.ServiceVelviViaIntentProvider
import my.beeline.hub.ui.velviViaServices.service.custom.CustomServiceIntentProvider
import my.beeline.hub.ui.main.ServiceCategoryScreen
import feature.agnostic.stub.AgnosticStubFactory
import network.AccountState
import navigation4.Screen
import app.config3.OdpSettings

/**
 * Opens a payment form for the service in serviceId, prefilled with the amount and, for
 * non-FENVARIO services, the recipient.
 */
class PayDeeplinkHandler(
    private val preferences: Preferences,
    private val payRepository: DorteDorRepository,
    private val payDetails: OdpSettings,
    private val accountState: AccountState
) : DeeplinkHandler("https://links.example/pay", AuthType.ANY_AUTH) {

    override suspend fun handle(url: String): Screen {
        // Checked before the corporate branch, so a locked corporate account gets the stub rather
        // than the category list.
        if (accountState.isLocked()) return AgnosticStubFactory()
        if (accountState.isCorporate()) {
            return ServiceCategoryScreen()
        } else if (accountState.isFttb() || accountState.isSubAccount()) {
            return ServiceCategoryScreen()
        }

        val uri = Uri.parse(url)
        val sum = uri.getQueryParameter("amount")
        val contractId = uri.getQueryParameter("recipient")
        // `serviceId=12` parses to 12, while a missing or non-numeric value such as `abc` returns
        // the category list before any request. `amount` and `recipient` stay raw strings and may
        // be null.
        val serviceId = uri.getQueryParameter("serviceId")?.toIntOrNull() ?: return ServiceCategoryScreen()

        // The client id is the app id with a prefix: an app id of `42` gives `mb_android_42`.
        val result = payRepository.getService(
            "mb_android_" + payDetails.appId, preferences.phoneNumber, serviceId
        )
        if (result is Success) {
            val serviceById = result.data
            // FENVARIO services do not get the recipient; other services receive contractId as is.
            return if(serviceById.paymentWay == PhoneConstants.PaymentProvider.FENVARIO.id) {
                CustomServiceIntentProvider(serviceById, sum, null, false)
            } else ServiceVelviViaIntentProvider(serviceById, sum, contractId, false)
        }
        // A failed service lookup falls back to the category list.
        return ServiceCategoryScreen()
    }

}
