/*
 * Navigation screen that opens WebNonAuthFragment for a URL and a title. It fills the same
 * argument keys as getNewInstance and always passes WebViewType.OTHER. createIntent returns null,
 * and createFragment builds the fragment.
 */
package app.webview2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.WebViewType
import navigation4.Screen

class WebScreen(private val url: String, private val title: String) : Screen {

    val webViewType = WebViewType.OTHER

    /**
     * Uses the fully qualified class name, so every WebScreen reports the same name whatever its
     * URL.
     */
    override fun getScreenName(): String = WebScreen::class.java.name

    override fun createIntent(context: Context): Intent? = null

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = WebNonAuthFragment()
        val bundle = Bundle()
        bundle.putString("ARGS_START_URL", url)
        bundle.putString("ARGS_TITLE", title)
        bundle.putSerializable("ARGS_WEB_VIEW_TYPE", webViewType)
        fragment.arguments = bundle
        return fragment
    }
}
