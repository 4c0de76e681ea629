/*
 * Hosts the shop tab: Compose content alongside a child fragment container in which a router opens
 * the shop web view. The navigator is bound to the holder in onViewCreated and cleared in onPause,
 * and a navigation to the translated shop URL is issued on every view creation. Activity results
 * are forwarded to the fragment currently in the container.
 */
package app.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.bindingProperty
import app.designsystem.theme.Theme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import navigation4.Navigator
import navigation4.Router
import org.koin.java.KoinJavaComponent.getKoin as koin
import compose.setComposeContent
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.WebViewType
import my.beeline.hub.databinding.FragmentMarketContainerBinding
import webview.WebViewScreen

class ShopRootFragment : Fragment() {
    private val router = Router()
    private val holder = router.holder
    private var binding: FragmentMarketContainerBinding by bindingProperty(this)
    /**
     * Resolved from Koin on first access, which happens in onViewCreated when the shop URL is
     * translated.
     */
    val config: Lazy<Translator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        koin().get(Translator::class, null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded by hand to the fragment in the container; nothing happens when the view or
        // that fragment is absent.
        view?.findViewById<FragmentContainerView?>(R.id.vContainer)?.getFragment<Fragment>()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_market_container, container, false)
        val composeViewId = R.id.vComposable
        val composeView = rootView.findViewById<ComposeView?>(composeViewId)
        val frameLayoutId = R.id.vContainer
        // Both views must exist in the inflated layout; the exception names whichever ID is
        // missing, checking the compose view first.
        if (composeView == null || rootView.findViewById<FragmentContainerView?>(frameLayoutId) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(if (composeView == null) composeViewId else frameLayoutId)))
        }
        composeView.setComposeContent(ViewCompositionStrategy.Default) {
            Theme {
                ShopContent(this@ShopRootFragment).invoke(currentComposer, 0)
            }
        }
        this.binding = FragmentMarketContainerBinding.bind(rootView)
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // The navigator is bound again only in onViewCreated, so a resume without a new view
        // leaves the holder with no navigator.
        this.holder.navigator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requireActivity = this.requireActivity()
        val childFragmentManager = this.getChildFragmentManager()
        val routerConfig = Navigator(requireActivity, R.id.vContainer, childFragmentManager)
        this.holder.bind(routerConfig)
        this.router.navigate(WebViewScreen(this.config.value.translate("mb.deeplink.webview.shop.url"), WebViewType.SHOP_TAB))
    }
}
