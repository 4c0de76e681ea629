/*
 * Sets WebView cookies for a page from the saved cookie configuration. For each configured host
 * equal to the page's host, each cookie entry's type picks a value: fixed strings, device and app
 * details, or tokens and customer data. Tokens and customer data are used only when the page
 * itself uses https. Entries that yield no value are skipped, and the rest are written to the
 * shared CookieManager.
 */
package cookies

import app.analytics3.AnalyticsTracker
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import my.beeline.hub.data.models.cookie.mapToCookieConfig
import java.text.SimpleDateFormat
import java.util.Calendar

class WebCookieInjector(
    private val storage: CookieSettingsStorage,
    private val cookieValues: CookieValueProvider,
    private val analyticsTracker: AnalyticsTracker,
) {

    /**
     * Reads the settings on every call, so a new fetch takes effect at the next injection.
     */
    fun injectCookies(uri: Uri) {
        // Returns without doing anything before the first successful fetch or after logout.
        val response = storage.loadSettings() ?: return
        val mapped = response.mapToCookieConfig() ?: return
        // Host matching is exact string equality, so a subdomain of a configured host gets no
        // cookies, and a null host never matches.
        mapped.configs.forEach { config ->
            if (uri.host == config.host) {
                config.cookies.forEach { cookie ->
                    // Tokens and personal data are only sent over https
                    val scheme = uri.scheme == "https"
                    // Unknown types give null and are dropped. "os_version" is the API level, for
                    // example "34". The timestamp has no zone offset and uses the device's default
                    // zone.
                    val value = when (cookie.type) {
                        "my_beeline_channel" -> "appchannel"
                        "client" -> "Android"

                        "id_token" -> when (scheme) {
                            // If no token is stored, this is null and the cookie is skipped.
                            true -> cookieValues.cookiePreferences.idToken
                            else -> null
                        }

                        "token" -> when (scheme) {
                            true -> cookieValues.cookiePreferences.authToken
                            else -> null
                        }

                        "model" -> cookieValues.modelProvider.getModel()
                        "localization" -> cookieValues.localizationProvider.getLocale()
                        "os_version" -> Build.VERSION.SDK_INT.toString()
                        "app_version" -> cookieValues.appVersionProvider.versionName
                        "device_id" -> cookieValues.deviceIdProvider.getDeviceId()
                        "timestamp" -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(
                            Calendar.getInstance().time
                        )

                        "account" -> when (scheme) {
                            true -> cookieValues.cookiePreferences.subAccount
                            else -> null
                        }

                        "clientLastName" -> when (scheme) {
                            // Customer info is looked up again for each personal-data cookie; when
                            // it is missing, that cookie is skipped.
                            true -> cookieValues.customerInfoCache.getCustomerInfo()?.lastName
                            else -> null
                        }

                        "clientName" -> when (scheme) {
                            true -> cookieValues.customerInfoCache.getCustomerInfo()?.name
                            else -> null
                        }

                        "clientMiddleName" -> when (scheme) {
                            true -> cookieValues.customerInfoCache.getCustomerInfo()?.middleName
                            else -> null
                        }

                        "clienIIN" -> when (scheme) {
                            true -> cookieValues.customerInfoCache.getCustomerInfo()?.iin
                            else -> null
                        }

                        else -> null
                    }

                    // Builds a header like "key=value;Path=/" (with ";Secure" for tokens and
                    // personal data) and sets it for the config host, replacing any cookie with
                    // the same name and path.
                    val secure = cookie.type in setOf(
                        "id_token", "token", "account", "clientLastName", "clientName",
                        "clientMiddleName", "clienIIN"
                    )
                    value
                        ?.let { value ->
                            "${cookie.key}=$value;Path=${cookie.path}" + if (secure) ";Secure" else ""
                        }
                        ?.let { headerValue ->
                            CookieManager.getInstance().setCookie(
                                if (secure) "https://${config.host}" else config.host,
                                headerValue
                            )
                        }
                }
            }
        }
    }
}
