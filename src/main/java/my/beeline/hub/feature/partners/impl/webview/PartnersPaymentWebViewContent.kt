/*
 * Shows a payment page in a web view under a top bar whose title follows the loaded page. Link
 * handling comes from the passed client, and JavaScript is switched on when the view is created.
 */
package my.beeline.hub.feature.partners.impl.webview

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.designsystem.text.Text
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar

/** The payment page under a top bar with the page's title and a back button ([onBack]). */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PartnersPaymentWebViewContent(
    content: WebContent,
    client: PayByBalanceCallback,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on content, so a new page source builds a fresh state, while the same content keeps
    // its state and page title across recompositions.
    val state = remember(content) { WebViewState(content) }
    Column(modifier) {
        InitiumTopAppBar(
            title = { Text(text = state.pageTitle ?: "") },
            navigationIcon = {
                InitiumIconButton(onClick = onBack, content = PartnersPaymentWebViewComposables.backIcon as @Composable () -> Unit)
            },
        )
        // weight(1f) gives the web view all the height left under the top bar. The client receives
        // the page's navigations, so links outside http and https go to PayByBalanceCallback's
        // result handler.
        WebView(state, Modifier.weight(1f), onCreated = { it.settings.javaScriptEnabled = true }, client = client)
    }
}
