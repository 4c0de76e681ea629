/*
 * Builds the cookie string for one configured cookie, choosing its value by the cookie's type.
 * Values come from stored tokens and account, cached customer details, locale, app and device
 * info, or a fixed channel name. Auth and personal values are produced only when the caller marks
 * the request secure. WebViewCookieManager decides that flag from the scheme.
 */
package my.beeline.hub.ui.web.cookies

import android.os.Build
import my.beeline.hub.data.models.cookie.Cookie
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.CookiePreferences
import my.beeline.hub.localization.LocaleProvider
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCache
import my.beeline.hub.ui.web.utils.DateTimeUtil

class CookieStringFactory(
    private val preferences: CookiePreferences,
    private val localeProvider: LocaleProvider,
    private val customerInfoCache: CustomerInfoCache,
    private val packageInfoService: PackageInfoService,
    private val userAgent: UserAgent,
) {
    /**
     * Returns null for unknown types, for sensitive types when isSecure is false, and when the
     * source has no value, so the caller skips that cookie. Example: type "client" with key "c"
     * and path "/" gives "c=Android;Path=/".
     */
    fun createString(cookie: Cookie, isSecure: Boolean): String? {
        val value = when (cookie.type) {
            "id_token" -> {
                if (isSecure) preferences.idToken
                else null
            }
            "token" -> {
                if (isSecure) preferences.authToken
                else null
            }
            "client" -> "Android"
            "account" -> {
                if (isSecure) preferences.subAccount
                else null
            }
            "clientName" -> {
                // Each customer field reloads the customer cache, and a missing cached customer
                // yields null.
                if (isSecure) customerInfoCache.load()?.name
                else null
            }
            "clientMiddleName" -> {
                if (isSecure) customerInfoCache.load()?.middleName
                else null
            }
            "clientLastName" -> {
                if (isSecure) customerInfoCache.load()?.lastName
                else null
            }
            "clienIIN" -> {
                if (isSecure) customerInfoCache.load()?.iin
                else null
            }
            "localization" -> localeProvider.currentLocale
            "app_version" -> packageInfoService.versionName
            "my_beeline_channel" -> MY_BEELINE_CHANNEL
            "device_id" -> userAgent.deviceId
            "os_version" -> Build.VERSION.SDK_INT.toString()
            "model" -> userAgent.getDeviceModelName()
            "timestamp" -> DateTimeUtil.getCurrentDateTime()
            else -> null
        } ?: return null
        // Only key, value and Path are written. No Domain, Secure or expiry attributes are added
        // here.
        return "${cookie.key}=${value};Path=${cookie.path}"
    }

    companion object {
        private const val MY_BEELINE_CHANNEL = "mybeeline"
    }
}
