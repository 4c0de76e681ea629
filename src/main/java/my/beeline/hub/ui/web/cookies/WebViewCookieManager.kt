/*
 * Copies configured cookies into the WebView's shared CookieManager for a URI whose host matches
 * cached settings. CookieStringFactory supplies each string. Sensitive values go out only over
 * https or when DevChecker reports dev.
 */
package my.beeline.hub.ui.web.cookies

import android.net.Uri
import android.webkit.CookieManager
import my.beeline.hub.data.models.cookie.mapToCookieConfig
import my.beeline.hub.dev.DevChecker

class WebViewCookieManager(
    private val cookieSettingsCache: CookieSettingsCache,
    private val cookieStringFactory: CookieStringFactory,
    private val devChecker: DevChecker,
) {
    fun updateCookies(uri: Uri) {
        // Nothing is set until settings have been cached.
        val cookieSettings = cookieSettingsCache.load()?.mapToCookieConfig() ?: return
        for (setting in cookieSettings.configs) {
            if (uri.host != setting.host) continue
            for (cookie in setting.cookies) {
                // On a non-https scheme the secure flag falls back to DevChecker.
                val secure = if (uri.scheme == "https") true else devChecker.isDev()
                val cookieString = cookieStringFactory.createString(cookie, secure) ?: continue
                // The cookie is stored against the configured host, not the full URI.
                CookieManager.getInstance().setCookie(setting.host, cookieString)
            }
        }
    }
}
