/*
 * Builds the intent for WebAuthenticatedActivity from the page, its redirect URLs and a title. A
 * nonzero string resource id takes precedence over any title passed in.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedActivity

class WebViewAuthScreen constructor(
    private val page: String,
    private val redirectUrls: ArrayList<String> = arrayListOf(),
    var title: String = "",
    @StringRes private val titleRes: Int = 0,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        // A string resource, when given, replaces the stored title
        if (titleRes != 0) {
            // This writes back into the public title, so later reads of title on this screen see
            // the resolved text.
            title = context.getString(titleRes)
        }
        return WebAuthenticatedActivity.getIntent(context, title, page, redirectUrls)
    }
}
