/*
 * Builds a WebActivity intent in which the caller picks the title, toolbar visibility, web view
 * type and navigation source. The same intent serves both the older Screen navigation and
 * navigation4 routers.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

/**
 * By default the toolbar is shown and both the type and the source are OTHER, so only the page is
 * required.
 */
class WebViewScreen constructor(
    private val page: String,
    private val title: String? = null,
    private val isShowToolbar: Boolean = true,
    private val webViewType: WebViewType = WebViewType.OTHER,
    private val source: NavigationSource = NavigationSource.OTHER,
) : Screen(), navigation4.Screen {
    override fun getActivityIntent(context: Context): Intent {
        return WebActivity.createIntent(context, title.orEmpty(), page, webViewType, source, isShowToolbar)
    }

    // The same intent for navigation4 routers (the card page's internal links, `forte.card.UrlHandler`).
    override fun createIntent(context: Context): Intent? = getActivityIntent(context)
}
