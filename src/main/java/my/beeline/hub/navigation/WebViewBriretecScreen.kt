package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

/**
 * Opens a page in WebActivity as the BRIRETEC type with the toolbar shown.
 */
class WebViewBriretecScreen(
    private val page: String,
    val title: String? = null,
    val source: NavigationSource = NavigationSource.OTHER,
) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context): Intent {
        // A null title is sent as an empty string, never as null.
        return WebActivity.createIntent(context, title.orEmpty(), page, WebViewType.BRIRETEC, source, isShowToolbar = true)
    }

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
