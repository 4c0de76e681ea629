package webview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebFragment
import navigation4.Screen

/**
 * A web page shown as a fragment in the navigator's container rather than in its own activity.
 */
class WebViewScreen(
    private val url: String,
    private val webViewType: WebViewType,
) : Screen {

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment =
        WebFragment.getNewInstance(url, webViewType)
}
