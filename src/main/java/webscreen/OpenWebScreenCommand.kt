package webscreen

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity
import navigation4.Screen

/**
 * Opens a page in the app's web screen; the title, web view type and navigation source default
 * as WebActivity's own intent does.
 */
class OpenWebScreenCommand @JvmOverloads constructor(
    val url: String,
    val title: String? = null,
    val webViewType: WebViewType = WebViewType.OTHER,
    val navSource: NavigationSource = NavigationSource.OTHER,
) : Screen {

    override fun createIntent(context: Context): Intent =
        WebActivity.createIntent(context, title, url, webViewType, navSource)
}
