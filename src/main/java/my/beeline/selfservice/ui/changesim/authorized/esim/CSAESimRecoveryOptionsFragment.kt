/*
 * Shows a Compose list of eSIM recovery options and moves the user to the next screen once an
 * option is chosen. The fragment reads the options from the view model's state to draw the list,
 * sends the chosen option back to the view model, and listens on a separate result stream to
 * decide where to navigate. CSARecoveryScreen holds no state of its own: it draws the elements it
 * is given and reports back and option clicks through callbacks.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.selfservice.ScreensDto
import my.beeline.hub.designsystem.component.cell.InitiumCellItem
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import designsystem.buttons.InitiumIconButton
import androidx.compose.material.Scaffold

class CSAESimRecoveryOptionsFragment : BaseFragment() {

    companion object {
        const val ESIM_RECOVERY_OPTIONS = "esim_recovery_options"
    }

    /**
     * The view model is built through Koin with a Bundle parameter whose ESIM_RECOVERY_OPTIONS
     * flag is true, so it is created in recovery-options mode for this screen.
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

            // Because the key is Unit, collection starts once when the content enters composition
            // and is cancelled when it leaves; recomposition does not restart it. A result whose
            // data is null causes no navigation.
            LaunchedEffect(Unit) {
                viewModel.sendEsimRecoveryOptionsResult.collect { result ->
                    result.data?.let { screenContent ->
                        val recoveryOptionsNextPageUrl = screenContent.firstPageUrl()
                        // Deep-link navigation is tried only for a request page with a non-empty
                        // first page URL; if, for example, firstPageUrl returns an empty string,
                        // the flow-type fallback below is used.
                        if (screenContent.isRequestPage() && recoveryOptionsNextPageUrl.isNotEmpty()) {
                            val url = recoveryOptionsNextPageUrl.toUri()
                            // The deep link is checked against the current graph first, because
                            // navigate with a Uri that the graph cannot match throws. An unmatched
                            // link falls back to the flow-type screen, with the screen content
                            // passed as a parcelable.
                            val isDestinationSupported = findNavController().graph.hasDeepLink(url)
                            if (isDestinationSupported) {
                                findNavController().navigate(recoveryOptionsNextPageUrl.toUri())
                            } else {
                                val bundle = Bundle()
                                bundle.putParcelable("screenContent", screenContent)
                                findNavController().navigate(R.id.to_flow_type_screen, bundle)
                            }
                        } else {
                            // Any result that is not a request page goes to the flow-type screen,
                            // under the same "screenContent" key the destination reads.
                            val bundle = Bundle()
                            bundle.putParcelable("screenContent", screenContent)
                            findNavController().navigate(R.id.to_flow_type_screen, bundle)
                        }
                    }
                }
            }

            // Only the first page's elements are shown. Null data or an empty page list gives an
            // empty list, so only the top bar is drawn.
            val elements = recoveryOptionsResult.data?.pages?.firstOrNull()?.elements ?: emptyList()

            CSARecoveryScreen(
                content = elements,
                onBackClick = {
                    requireActivity().onBackPressed()
                },
                onClick = { action ->
                    viewModel.sendSelectedRecoveryOption(action)
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

}

/**
 * Draws a top bar with a back button over a grey, scrollable list with one cell for each element
 * that has a usable action URL.
 */
@Composable
fun CSARecoveryScreen(
    content: List<ScreensDto.Element>,
    onBackClick: () -> Unit,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    return Scaffold(
        topBar = {
            InitiumTopAppBar(
                title = {},
                navigationIcon = {
                    InitiumIconButton(
                        onClick = onBackClick

                    ) {}
                }
            )
        },
        content = { contentPadding ->
            Column(

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            ) {
                // When the list is empty, the column stays blank under the top bar and no grey
                // background is drawn.
                if (content.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .background(color = Color(0xFFF1F1F4), shape = RectangleShape),
                        contentPadding = PaddingValues(
                            all = 16.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp)

                    ) {
                        items(content) {
                            // An element with a null or empty action URL gets no cell. A URL made
                            // of the prefix plus a value X yields X, while a URL without the
                            // prefix is passed on unchanged.
                            val url = it.action?.url
                            if (url != null && url.isNotEmpty()) {
                                InitiumCellItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = it.title, subtitle = it.text,
                                    // Only the operation type after the deep-link prefix is passed on
                                    onClick = { onClick(url.replace("https://app-link.example/esim-operation-type?esimOperationType=", "")) }
                                )
                            }


                        }
                    }
                }
            }
        },
        modifier = modifier,
    )
}


/**
 * Renders the screen with no elements, so the preview shows only the top bar.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun PreviewCSARecoveryScreen() {
    Theme {
        CSARecoveryScreen(
            content = emptyList(),
            onBackClick = {},
            onClick = {}
        )
    }
}
