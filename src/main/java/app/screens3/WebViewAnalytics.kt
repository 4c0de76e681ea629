/*
 * Reports a screen view for a web view by mapping its WebViewType to a fixed screen name and
 * passing that name to the navigator's openRoute.
 */
package app.screens3

import tracking.AnalyticsTracker
import my.beeline.hub.data.WebViewType

class WebViewAnalytics(screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    private val webViewScreen = "web_view_sv"
    private val termsScreen = "terms_sv"
    private val firstSignInScreen = "first_sign_in_sv"

    fun trackWebViewType(webViewType: WebViewType) {
        // LICENCE_WV reports first_sign_in_sv. Any other type falls to else and reports nothing.
        when (webViewType) {
            WebViewType.TERMS_WV -> screenNavigator.openRoute(termsScreen)
            WebViewType.LICENCE_WV -> screenNavigator.openRoute(firstSignInScreen)
            WebViewType.OTHER -> screenNavigator.openRoute(webViewScreen)
            else -> Unit
        }
    }

}
