/*
 * Builds the authorization page address from the session values in the auth state and shows it in
 * a WebViewScreen. The screen receives the view model, the navigation handler wrapped as a
 * one-element resource list, the locale and three remembered callbacks. Values are read again on
 * each recomposition, so the address follows the current state.
 */
package app.connector.observers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.auth.error.AuthError
import app.lambda.ClickCallback
import app.callbacks7.CallbackDispatcher
import app.session.SessionUrlHelper
import webview2.WebViewNavigationHandler
import webview2.WebViewScreen

/**
 * Composable that handles authorization screen content.
 */
@Composable
fun AuthorizeScreenContent(
    authState: ForteId,
    resources: WebViewNavigationHandler,
    onResult: (AuthError) -> Unit
) {
    val webViewViewModel = authState.webViewViewModel
    val config = authState.networkConfig
    val hostname = config.hostname
    // A missing subject token or phone number is passed to buildData as an empty string rather
    // than null.
    val subjectToken = authState.subjectToken ?: ""
    val phoneNumber = authState.msisdn ?: ""
    val sessionId = authState.sessionId
    val deviceData = authState.idToken
    val locale = authState.locale
    
    val data = SessionUrlHelper.buildData(subjectToken, phoneNumber, sessionId, deviceData, locale)
    
    val url = StringBuilder("https://")
        .append(hostname)
        .append("authn.AuthnService/ui/?data=")
        .append(data)
        .toString()
    
    val list = listOf(resources)
    val webViewLocale = authState.locale
    // onBack has no key, so one instance lasts for the whole composition. onProfile is rebuilt
    // when authState changes and onWebResult when onResult changes, so each holds the current
    // value.
    val onBack = remember { ActionClickWrapper(0) }
    val onProfile = remember(authState) { ClickCallback(6, authState) }
    val onWebResult = remember(onResult) { CallbackDispatcher(2, onResult) }
    
    WebViewScreen(
        viewModel = webViewViewModel,
        url = url,
        onBack = onBack,
        onProfile = onProfile,
        resources = list,
        locale = webViewLocale,
        onResult = onWebResult
    )
}
