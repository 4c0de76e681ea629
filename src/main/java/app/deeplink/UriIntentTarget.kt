/*
 * Wraps a URL string as a navigation Screen whose intent opens that URL with a generic VIEW
 * action.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class UriIntentTarget(@JvmField val url: String) : Screen {

    override fun getScreenName() = javaClass.name

    /**
     * Returns null if parsing throws; the new-task flag lets a non-activity context start it.
     */
    override fun createIntent(context: Context): Intent? = runCatching {
        Uri.parse(url)
    }.getOrNull()?.let { uri ->
        Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun createFragment(factory: FragmentFactory) = super.createFragment(factory)
}
