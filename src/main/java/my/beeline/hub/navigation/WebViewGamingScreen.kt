/*
 * Builds the WebActivity intent for the GAMING web view type, shared by the older Screen
 * navigation and navigation4 routers.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

class WebViewGamingScreen(
    private val page: String? = null,
    val title: String? = null,
    val source: NavigationSource = NavigationSource.OTHER,
) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context): Intent {
        // Unlike most sibling screens, page may be null here and is passed on unchanged, and the
        // toolbar is always hidden for this type.
        return WebActivity.createIntent(context, title.orEmpty(), page, WebViewType.GAMING, source, isShowToolbar = false)
    }

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
