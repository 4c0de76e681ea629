/*
 * Builds the WebActivity intent that shows a page as the REWARDS web view type, with the toolbar
 * hidden and a null title sent as an empty string.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

class WebViewRewardsScreen(
    private val page: String,
    val title: String? = null,
    val source: NavigationSource = NavigationSource.OTHER,
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return WebActivity.createIntent(context, title.orEmpty(), page, WebViewType.REWARDS, source, isShowToolbar = false)
    }
}
