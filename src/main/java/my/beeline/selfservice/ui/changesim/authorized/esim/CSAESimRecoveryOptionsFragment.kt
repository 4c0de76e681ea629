package my.beeline.selfservice.ui.changesim.authorized.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import compose.createComposeView
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.firstPageUrl
import my.beeline.selfservice.isRequestPage
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CSAESimRecoveryOptionsFragment : BaseFragment() {

    companion object {
        const val ESIM_RECOVERY_OPTIONS = "esim_recovery_options"
    }

    /**
     * The view model is told through this flag that it serves the recovery-options screen.
     */
    private val viewModel by viewModel<CSEsimViewModel> {
        parametersOf(
            Bundle(0).apply {
                putBoolean(ESIM_RECOVERY_OPTIONS, true)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        Theme(brand = Brand.BEELINE) {
            val recoveryOptionsResult by viewModel.esimRecoveryOptionsResult.collectAsState()

            // Keyed on Unit, so the collector starts once per composition and is not restarted on
            // recomposition; each emitted result navigates away exactly once.
            LaunchedEffect(Unit) {
                viewModel.sendEsimRecoveryOptionsResult.collect { result ->
                    result.data?.let { screenContent ->
                        val recoveryOptionsNextPageUrl = screenContent.firstPageUrl()
                        // A request page with an empty first-page URL is treated like a
                        // non-request page and goes to the generic flow screen with the whole
                        // content.
                        if (screenContent.isRequestPage() && recoveryOptionsNextPageUrl.isNotEmpty()) {
                            val url = recoveryOptionsNextPageUrl.toUri()
                            // Only URLs that this fragment's nav graph can resolve as a deep link
                            // are navigated to directly; any other URL would make navigate(Uri)
                            // throw, so it falls back to the generic flow screen.
                            val isDestinationSupported = findNavController().graph.hasDeepLink(url)
                            if (isDestinationSupported) {
                                findNavController().navigate(recoveryOptionsNextPageUrl.toUri())
                            } else {
                                val bundle = Bundle()
                                // The destination reads the content back under the "screenContent"
                                // key.
                                bundle.putParcelable("screenContent", screenContent)
                                findNavController().navigate(R.id.to_flow_type_screen, bundle)
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putParcelable("screenContent", screenContent)
                            findNavController().navigate(R.id.to_flow_type_screen, bundle)
                        }
                    }
                }
            }

            // Only the first page's elements are shown; a missing result, no pages or null
            // elements render an empty list rather than failing.
            val elements = recoveryOptionsResult.data?.pages?.firstOrNull()?.elements ?: emptyList()

            CSARecoveryScreen(
                elements = elements,
                onBackClick = {
                    requireActivity().onBackPressed()
                },
                onSelectOption = { action ->
                    viewModel.sendSelectedRecoveryOption(action)
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

}
