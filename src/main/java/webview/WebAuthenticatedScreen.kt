/*
 * Navigates to WebAuthenticatedActivity: createIntent passes the page, redirect URLs and title to
 * its getIntent. A non-zero titleResId replaces the stored title with that string resource when
 * the intent is built.
 */
package webview

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import navigation4.Screen
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedActivity

class WebAuthenticatedScreen(
    private val page: String,
    private val redirectUrls: ArrayList<String> = arrayListOf(),
    private var title: String = "",
    @StringRes private val titleResId: Int = 0
) : Screen {

    override fun createIntent(context: Context): Intent {
        if (titleResId != 0) {
            title = context.getString(titleResId)
        }

        return WebAuthenticatedActivity.getIntent(context = context, title = title, page = page, redirectUrls = redirectUrls)
    }

    override fun getScreenName(): String {
        return WebAuthenticatedScreen::class.java.name
    }
}
