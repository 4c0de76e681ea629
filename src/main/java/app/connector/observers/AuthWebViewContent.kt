/*
 * Renders the authentication web page as a composable function object. It reads tokens, session,
 * id token and locale from the view model and encodes them as query data. It then hands the
 * resulting URL to the web view screen, which routes navigation back to the view model and results
 * to the caller.
 */
package app.connector.observers

import androidx.compose.runtime.Composer
import authparams.AuthParams
import webview2.WebViewNavigationHandler
import webview2.WebViewScreen
import auth.state.ClientCheckState

class AuthWebViewContent(
    private val viewModel: ForteId,
    private val config: WebViewNavigationHandler,
    private val onResult: (ClientCheckState) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val webViewViewModel = viewModel.webViewViewModel
        val networkConfig = viewModel.networkConfig
        // A null subject token or msisdn becomes an empty string rather than null.
        val queryParams = AuthParams.build(
            subjectToken = viewModel.subjectToken.orEmpty(),
            msisdn = viewModel.msisdn.orEmpty(),
            sessionId = viewModel.sessionId,
            svcAuthCtxId = viewModel.idToken,
            locale = viewModel.locale
        )
        // The encoded query data is appended directly after the fixed UI path.
        val baseUrl = "https://${networkConfig.hostname}" + "authn.AuthnService/ui/?data=" + queryParams
        WebViewScreen(
            viewModel = webViewViewModel,
            url = baseUrl,
            onBack = {},
            onNavigate = { uri -> viewModel.handleRedirect(uri) },
            allowedHosts = listOf(config),
            locale = viewModel.locale,
            onResult = onResult
        )
    }
}
