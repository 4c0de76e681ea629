/*
 * Resolves a payment deeplink to a payment service screen. Any of the blocker flags
 * isStatusBlocked, isFttb, isSubAccount or isB2B sends the user to the general DorteDorScreen
 * before the URL is parsed. Otherwise the numeric serviceId parameter is fetched through the
 * repository, and the returned service's paymentWay picks the custom or the standard service
 * screen. A missing or non-numeric id, or a failed fetch, also falls back to DorteDorScreen.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri

import app.money.Success
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.DorteDorCustomServiceScreen
import my.beeline.hub.navigation.DorteDorScreen
import my.beeline.hub.navigation.DorteDorServiceScreen
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.Screen
import my.beeline.hub.utils.DorteDorConstants

class PayDeeplinkHandler(
    private val preferences: Preferences,
    private val repository: DorteDorRepository,
    private val packageInfoService: PackageInfoService,
    private val blockerProvider: BlockerProvider
) : DeeplinkHandler("https://bee.gg/pay", DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen? {
        if (blockerProvider.isStatusBlocked) return DorteDorScreen()
        if (blockerProvider.isFttb || blockerProvider.isSubAccount || blockerProvider.isB2B) {
            return DorteDorScreen()
        }

        val parsedMainLink = Uri.parse(url)

        // Both are optional and passed on as raw strings, so either may be null; amount is not
        // checked to be a number here.
        val amount = parsedMainLink.getQueryParameter("amount")
        val recipient = parsedMainLink.getQueryParameter("recipient")

        val serviceId = parsedMainLink.getQueryParameter("serviceId") ?: return DorteDorScreen()

        // For example "42" becomes 42, while "abc" or "4.2" give null and return the general
        // screen without any request.
        val serviceInt = serviceId.toIntOrNull()
        if (serviceInt == null) {
            return DorteDorScreen()
        } else {
            when (
                val r = repository.getService("mb_android_${packageInfoService.versionName}", preferences.phoneNumber, serviceInt)
            ) {
                is Success -> {
                    // FENVARIO services open the custom screen, which gets the amount as a discount
                    // and never gets the recipient.
                    return if (r.data.paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id) {
                        DorteDorCustomServiceScreen(
                            data = r.data,
                            amount = amount
                        )
                    } else {
                        DorteDorServiceScreen(r.data, amount, recipient)
                    }
                }
                else -> return DorteDorScreen()
            }
        }
    }
}
