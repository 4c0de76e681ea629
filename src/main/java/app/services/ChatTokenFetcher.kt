/*
 * Requests a chat access token for the current subscriber and caches it in the token holder before
 * returning the whole response. Language comes from the device locale; status, region and
 * subscriber type come from the stored dashboard. Without a dashboard those are null and FMC
 * counts as false.
 */
package app.services

import my.beeline.hub.data.models.chat.GetChatTokenResponse
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.chat.ChatRestAPI
import java.util.Locale

class ChatTokenFetcher(
    private val chatTokenHolder: ChatTokenHolder,
    private val preferences: Preferences,
    private val chatRestAPI: ChatRestAPI,
) {
    suspend fun fetchChatToken(): GetChatTokenResponse {
        val locale = Locale.getDefault().language
        // Anything other than kk or en becomes ru, and the chat language then collapses further to
        // kz or ru, so en is also sent as ru.
        val lang = if (locale == "kk") "kk" else if (locale == "en") "en" else "ru"
        val chatLang = if (lang == "kk") "kz" else "ru"
        val phone = preferences.phoneNumber
        val dashboard = preferences.dashboard
        val status = dashboard?.status?.code
        val isFMC = dashboard?.pricePlan?.isFmc ?: false
        val payType = dashboard?.userInfo?.payType
        val userType = dashboard?.userInfo?.userType
        val profile = dashboard?.userInfo?.region?.code
        val geoTag = dashboard?.userInfo?.region?.geoTag
        // A mobile PREPAID user with FMC yields PREPAID_FMC; any unmatched user or pay type,
        // including a missing dashboard, yields null.
        val userStatus = when {
            userType == "mobile" && payType == "PREPAID" && isFMC -> "PREPAID_FMC"
            userType == "mobile" && payType == "PREPAID" && !isFMC -> "PREPAID"
            userType == "mobile" && payType == "POSTPAID" -> "POSTPAID"
            userType == "fixed" && isFMC -> "FIX_FMC"
            userType == "fixed" && !isFMC -> "FIX_FTTB"
            else -> null
        }
        val chatTokenResponse =
            chatRestAPI.getAccessToken(
                phone,
                chatLang,
                status,
                userStatus,
                geoTag,
                profile,
            )
        // If getAccessToken throws, this line is never reached and the holder keeps its previous
        // token.
        chatTokenHolder.chatToken = chatTokenResponse.accessToken
        return chatTokenResponse
    }
}
