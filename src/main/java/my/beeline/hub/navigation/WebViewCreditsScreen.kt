/*
 * Builds one WebActivity intent that opens the page as the CREDITS web view type. Both the older
 * Screen navigation and navigation4 routers get this same intent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

class WebViewCreditsScreen(
    private val page: String,
    val title: String? = null,
    val source: NavigationSource = NavigationSource.OTHER,
) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context): Intent {
        // A null title is sent as an empty string, and the toolbar flag is left to createIntent's
        // default.
        return WebActivity.createIntent(context, title.orEmpty(), page, WebViewType.CREDITS, source)
    }

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
