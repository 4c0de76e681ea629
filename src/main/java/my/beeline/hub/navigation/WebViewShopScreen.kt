/*
 * Builds the WebActivity intent for a page shown as the SHOP web view type, with a null title sent
 * as an empty string.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebActivity

class WebViewShopScreen(
    private val page: String,
    val title: String? = null,
    val source: NavigationSource = NavigationSource.OTHER,
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return WebActivity.createIntent(context, title.orEmpty(), page, WebViewType.SHOP, source)
    }
}
