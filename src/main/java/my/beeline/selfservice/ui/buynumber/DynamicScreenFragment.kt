/*
 * Renders a screen described by the server using Compose. The screen description is read lazily
 * from the fragment arguments, and its elements are drawn inside a themed scaffold. Each element
 * action either finishes the host activity or is routed as a deep link through the navigation
 * controller. The controller is captured when the view is created, before any composition runs, so
 * the action callback can already use it.
 */
package my.beeline.selfservice.ui.buynumber

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import compose.setComposeContent
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.DynamicElementContainer
import scaffold.Scaffold
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class DynamicScreenFragment : BaseFragment() {

    private lateinit var navController: NavController

    /**
     * Read on first access and then cached. It stays null when there are no arguments or they hold
     * no such entry, and in that case the composition below draws nothing inside the theme.
     */
    private val screenContent: ServerDrivenDesignDto? by lazy {
        readScreenContentArgument(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        navController = findNavController()

        // The composition is disposed when the view tree's lifecycle is destroyed, so it lives as
        // long as the fragment's view rather than the fragment itself.
        setComposeContent(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            Theme(brand = Brand.BEELINE) {
                screenContent?.let {
                    Scaffold(modifier = Modifier.padding(16.dp)) { contentPadding ->
                        DynamicElementContainer(
                            it.elements,
                            { action ->
                                // Close and login links end this screen; any other link is opened in-app
                                if (action?.url == "https://app.example/local/close" || action?.url == "https://app.example/login") {
                                    requireActivity().finish()
                                } else {
                                    // A null action or a null URL passes through both branches and
                                    // does nothing.
                                    action?.url?.let { navController.navigate(Uri.parse(it)) }
                                }
                            },
                            null,
                            modifier = Modifier.padding(contentPadding),
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun readScreenContentArgument(fragment: DynamicScreenFragment): ServerDrivenDesignDto? {
            return fragment.arguments?.getParcelable("screenContent")
        }
    }
}
