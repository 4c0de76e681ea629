/*
 * Draws the LormeNo screen body inside the given padding and picks one of three branches from the
 * current state. While loading it shows only a top bar, when a URL should be loaded it shows a web
 * view, and otherwise it shows the main content wired to the host's actions.
 */
package lormeno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.TopBar
import app.imei.LormeNoContract
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class LormeNoScreenLambda(
    private val host: LormeNoContract,
    private val uiState: State<LormeNoContract.State2>,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Loading wins over loadUrlInWebView, and each read of uiState.value makes this composable
        // recompose when the state changes.
        if (uiState.value.isLoading) {
            TopBar(
                onBack = remember { {} },
                content = {},
            )
        } else if (uiState.value.loadUrlInWebView) {
            // A null urlToLoad becomes an empty string.
            WebViewContent(uiState.value.urlToLoad ?: "", Modifier)
        } else {
            LormeNoContent(
                uiState = uiState.value,
                navigateToMain = host::navigateToMain,
                onRetry = { host.onRetry() },
                modifier = Modifier
                    .fillMaxSize()
                    .background(InitiumTheme.colors.surface.lvl1.background.color)
                    .padding(paddingValues),
            )
        }
    }
}
