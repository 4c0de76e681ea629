/*
 * Requests a chat access token using the stored phone number plus attributes read from the cached
 * dashboard. It then stores the returned token in ChatTokenHolder before handing the response
 * back. Each dashboard-derived value may be null and is passed on as null, except the FMC flag,
 * which defaults to false.
 */
package my.beeline.hub.interactors

import my.beeline.hub.data.models.chat.GetChatTokenResponse
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.chat.ChatRestAPI
import my.beeline.hub.utils.LocaleUtils

class GetChatTokenInteractor(
    private val chatTokenHolder: ChatTokenHolder,
    private val preferences: Preferences,
    private val chatRestAPI: ChatRestAPI,
) {

    suspend fun getToken(): GetChatTokenResponse {
        // Only the "kk" language maps to "kz". Every other language, including an unknown one,
        // sends "ru".
        val lang = if (LocaleUtils.language != "kk") "ru" else "kz"
        val msisdn = preferences.phoneNumber
        val dashboard = preferences.dashboard
        val statusCode = dashboard?.status?.code
        val isFmc = dashboard?.pricePlan?.isFmc ?: false
        val payType = dashboard?.userInfo?.payType
        val userType = dashboard?.userInfo?.userType
        val regionCode = dashboard?.userInfo?.region?.code
        val geoTag = dashboard?.userInfo?.region?.geoTag

        // Subscriber package derived from user type, pay type and FMC flag
        val package_name = if (userType == "mobile" && payType == "PREPAID" && isFmc) {
            "PREPAID_FMC"
        } else if (userType == "mobile" && payType == "PREPAID" && !isFmc) {
            "PREPAID"
        } else if (userType == "mobile" && payType == "POSTPAID") {
            "POSTPAID"
        } else if (userType == "fixed" && isFmc) {
            "FIX_FMC"
        } else if (userType == "fixed" && !isFmc) {
            "FIX_FTTB"
        } else {
            // Any other combination sends no package. Examples are a null user type, or a mobile
            // user whose pay type is neither PREPAID nor POSTPAID.
            null
        }
        return chatRestAPI.getAccessToken(
            msisdn,
            lang,
            statusCode,
            package_name,
            geoTag,
            regionCode
        ).also {
            // The token is stored only after the call returns. If the call throws, the holder
            // keeps its previous value.
            chatTokenHolder.chatToken = it.accessToken
        }
    }

}
