/*
 * Describes a navigation screen that opens the news web view activity, wrapping the url and title
 * in one args object passed as the EXTRA_ARGS extra.
 */
package newsfeed

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs
import my.beeline.hub.feature.newsfeed.presentation.NewsFeedWebViewActivity
import navigation4.Screen

class NewsFeedWebViewDestination(
    private val url: String,
    private val title: String
) : Screen {

    /**
     * Uses the runtime class name, so every instance reports the same name whatever its url.
     */
    override fun getScreenName(): String = javaClass.name

    override fun createIntent(context: Context): Intent {
        val args = NewsFeedWebViewArgs(url, title)
        return Intent(context, NewsFeedWebViewActivity::class.java).apply {
            putExtra("EXTRA_ARGS", args)
        }
    }
}
