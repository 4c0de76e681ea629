/*
 * Renders a screen described by a ScreensDto from the fragment arguments through DynamicScreen,
 * inside the Beeline theme. DynamicScreen sends its navigation requests back through an inline
 * DynamicNavigator. Going back pops the NavController's back stack. A deeplink goes to the
 * Koin-provided Router when a registered handler claims that exact URL, and otherwise to the
 * NavController's own graph. Dependencies and arguments are resolved lazily on first use.
 */
package my.beeline.selfservice.ui.new_.welrenor

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.ui.new.parts.DynamicNavigator
import my.beeline.selfservice.ui.new.parts.DynamicScreen
import navigation4.Router
import org.koin.android.ext.android.inject

class DynamicScreenFragment : Fragment() {

    internal val router by inject<Router>()
    private val deeplinkHandlersListProvider by inject<DeeplinkHandlerListProvider>()
    /**
     * The handler list is fetched from the provider once, on first access, and kept for the
     * fragment's lifetime.
     */
    internal val deeplinkHandlers: List<DeeplinkHandler> by lazy(deeplinkHandlersListProvider::getDeeplinkHandlers)

    /**
     * Read once from the "screenContent" argument. A missing bundle or key yields null, and the
     * compose view then renders nothing inside the theme.
     */
    internal val screenContent by lazy {
        val args = arguments
        args?.getParcelable<ScreensDto>("screenContent")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                val screenContent = screenContent
                if (screenContent != null) {
                    val navController = findNavController()
                    DynamicScreen(
                        dto = screenContent,
                        dynamicNavigator = object : DynamicNavigator {
                            override fun goBack() {
                                navController.popBackStack()
                            }

                            override fun navigateTo(deeplink: String) {
                                if (deeplink != null) {
                                    // Matching uses exact string equality with each handler's url.
                                    // A URL that differs in any character, such as added query
                                    // parameters, goes to the navigation graph instead.
                                    val isDeeplinkToBeelineView = deeplinkHandlers.any {
                                        it.url == deeplink
                                    }

                                    if (isDeeplinkToBeelineView) {
                                        router.navigateTo(RootDeeplinkScreen(deeplink, null))
                                    } else {
                                        val deeplinkUri = Uri.parse(deeplink)
                                        // All other links are resolved by the fragment navigation
                                        // graph. A URI that no destination matches is ignored.
                                        if (navController.graph.hasDeepLink(deeplinkUri)) {
                                            navController.navigate(deeplinkUri)
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
