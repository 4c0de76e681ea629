/*
 * Supplies a WebFragment for the page, web view type and navigation source, so the web content is
 * hosted inside a fragment rather than launched as its own activity.
 */
package my.beeline.hub.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.web.WebFragment

/**
 * When a caller gives only the page, the type and source both default to OTHER.
 */
class WebViewFragmentScreen(
    private val page: String,
    private val webViewType: WebViewType = WebViewType.OTHER,
    private val source: NavigationSource = NavigationSource.OTHER,
) : Screen() {

    override fun getFragment(fragmentFactory: FragmentFactory): Fragment {
        return WebFragment.getNewInstance(page, webViewType, source)
    }
}
